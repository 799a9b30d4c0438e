/*
 * Stateless singleton whose a(container) builds a c_2 from container.b(e_2.class) and d_2.b().
 */
package c.b.c.p;

import c.b.c.g.h;

public final class b_2 implements h {
    public static final b_2 a = new b_2();

    @Override
    public Object a(c.b.c.g.e_2 container) {
        return new c_2(container.b(e_2.class), d_2.b());
    }
}
