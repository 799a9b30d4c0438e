/*
 * Single-method interface: a() returns the user-agent line, such as "x/1 y/2 z/3".
 */
package c.b.c.p;

/**
 * Gives the user-agent string.
 */
public interface f_2 {
    String a();
}
