/*
 * Runnable example for the user-agent code. main adds one version to d_2's shared set, builds a
 * container from two more versions, passes the container to b_2.a.a and prints the f_2 result.
 * UserAgentTest reuses container().
 */
package c.b.c.p;

import c.b.c.g.e_2;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The caller's part of the user-agent library: a container holding two library versions, one more
 * version in the global registrar, and the user agent that b_2.a builds from them.
 */
public final class UserAgentExample {
    private UserAgentExample() {
    }

    /** A container that holds only library versions. */
    static e_2 container(a_2... versions) {
        // Keeps the argument order, which is the order the versions appear in the user agent:
        // ("x", "y") yields "x/1 y/2".
        Set<Object> held = new LinkedHashSet<>(Arrays.asList(versions));
        return new e_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> b(Class<T> type) {
                // Compares by class identity: only c.b.c.p.e_2 gets the held versions, and every
                // other type gets a new empty set on each call.
                return type == c.b.c.p.e_2.class ? (Set<T>) held : new LinkedHashSet<>();
            }
        };
    }

    public static void main(String[] args) {
        d_2.b().a().add(new a_2("kotlin", "1.9"));
        f_2 userAgent = (f_2) b_2.a.a(container(new a_2("core", "20.1"), new a_2("ads", "22.0")));
        System.out.println(userAgent.a());
    }
}
