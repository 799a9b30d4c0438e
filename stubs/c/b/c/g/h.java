package c.b.c.g;

/**
 * Stand-in for the component runtime's factory interface: makes a component from its container.
 */
public interface h {
    Object a(e_2 container);
}
