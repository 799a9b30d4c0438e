/*
 * Builds a space-separated string of name/version entries. The constructor joins the given set
 * once and keeps the result, and a() appends the entries from b.a() when there are any.
 */
package c.b.c.p;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements f_2 {
    public final String a;
    public final d_2 b;

    // Joins the entries as "name/version", separated by spaces
    public static String a(Set<e_2> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<e_2> iterator = set.iterator();
        while (iterator.hasNext()) {
            // Each element must be an a_2, or this cast throws ClassCastException; the entries
            // appear in the order of the set's iterator.
            a_2 version = (a_2) iterator.next();
            builder.append(version.a);
            builder.append('/');
            builder.append(version.b);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public c_2(Set<e_2> set, d_2 b) {
        a = a(set);
        this.b = b;
    }

    @Override
    public String a() {
        if (b.a().isEmpty()) {
            return a;
        }
        // For a equal to "x/1" and b.a() holding one entry named z with version 3, this returns
        // "x/1 z/3"; if the constructor's set was empty, the result starts with a space.
        return a + " " + a(b.a());
    }
}
