package garteto.ads;

import java.util.Arrays;

/**
 * Builds a string of the form {@code className{value, value}} from a linked list of values.
 */
public final class ToStringHelper {

    /**
     * The string that represents the class of the subject being converted.
     */
    public final String className;

    /** The reference to the head of the values list. */
    public final TreeNode head = new TreeNode();
    public TreeNode tail = this.head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(32);
        result.append(this.className).append('{');

        // find reference to step after head:
        String separator = "";
        for (TreeNode head = this.head.parent; head != null; head = head.parent) {
            Object value = head.value;
            result.append(separator);

            if (value == null || !value.getClass().isArray()) {
                result.append(value);
            } else {
                String arrayString = Arrays.deepToString(new Object[] {value});

                // cut off "[" and "]"
                result.append(arrayString, 1, arrayString.length() - 1);
            }
            separator = ", ";
        }

        result.append('}');
        return result.toString();
    }
}
