// Stand-in for an ad-SDK internal value type, named by app/util2/StringHelper.
package c.d.b.a.e.a;

public class i42 {
}
