/*
 * Holds four public integer edges, which the constructor sets in left, top, right, bottom order.
 */
package effects.model;

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds(int l, int t, int r, int b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }
}
