package garteto.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists a ChartData is built from: a label, a value and a weight for each entry.
 */
public final class ChartInput {
    public final List<String> labels = new ArrayList<>();
    public final List<Double> values = new ArrayList<>();
    public final List<Double> weights = new ArrayList<>();
}
