package c.b.c.p;

/**
 * A library version that user agents list; a_2 holds its name and version.
 */
public abstract class e_2 {
}
