/*
 * Holds four public integer edge values: left, right, top, bottom.
 */
package effects.data;

public class Dimensions {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
