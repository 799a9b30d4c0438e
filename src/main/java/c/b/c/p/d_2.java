/*
 * A static single instance holds one insertion-ordered set. b() returns that instance and a()
 * returns the live set itself, so additions and clears reach every later reader.
 */
package c.b.c.p;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registrar of library versions: callers add to the set that a() returns, and every
 * user agent built afterwards lists them after its container's versions.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<e_2> versions = new LinkedHashSet<>();

    public static d_2 b() {
        return INSTANCE;
    }

    public Set<e_2> a() {
        return versions;
    }
}
