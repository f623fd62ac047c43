/*
 * Copies a ChartInput's boxed lists into primitive arrays: labels, values and weights, plus a
 * counts array sized to the number of values (all zeros) and a cursor starting at 0.
 */
package garteto.webview;

import java.util.List;

public final class ChartData {
    public final String[] labels;
    public final double[] values;
    public final double[] weights;
    public final int[] counts;
    public int cursor;

    public ChartData(ChartInput chartInput, EmptyTag emptyTag) {
        int size = chartInput.values.size();
        this.labels = chartInput.labels.toArray(new String[size]);
        this.values = toDoubleArray(chartInput.values);
        this.weights = toDoubleArray(chartInput.weights);
        this.counts = new int[size];
        this.cursor = 0;
    }

    public static double[] toDoubleArray(List<Double> list) {
        double[] result = new double[list.size()];
        for (int i = 0; i < result.length; i++) {
            // Unboxes each element, so a null entry throws NullPointerException.
            result[i] = list.get(i).doubleValue();
        }
        return result;
    }
}
