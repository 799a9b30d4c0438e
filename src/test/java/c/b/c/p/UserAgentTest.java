/*
 * Checks the layout of the user agent: container versions come first in argument order, then
 * registered versions, each as name/version and joined by single spaces.
 */
package c.b.c.p;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class UserAgentTest {
    /**
     * d_2's set is static and shared, so an entry left here would leak into the next test.
     */
    @After
    public void clearRegistrar() {
        d_2.b().a().clear();
    }

    @Test
    public void listsContainerVersionsThenRegistered() {
        d_2.b().a().add(new a_2("z", "3"));
        f_2 userAgent = (f_2) b_2.a.a(UserAgentExample.container(new a_2("x", "1"), new a_2("y", "2")));
        assertEquals("x/1 y/2 z/3", userAgent.a());
    }

    @Test
    public void emptyRegistrarGivesContainerVersionsAlone() {
        f_2 userAgent = (f_2) b_2.a.a(UserAgentExample.container(new a_2("x", "1"), new a_2("y", "2")));
        assertEquals("x/1 y/2", userAgent.a());
    }
}
