package c.b.c.g;

import java.util.Set;

/**
 * Stand-in for the component runtime's container interface: b() gives every component of a type.
 */
public interface e_2 {
    <T> Set<T> b(Class<T> type);
}
