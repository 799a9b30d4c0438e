/*
 * Immutable pair of two non-null strings, which toString labels libraryName and version; equals
 * and hashCode are both built from the two fields.
 */
package c.b.c.p;

public final class a_2 extends e_2 {
    public final String a;
    public final String b;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof e_2) {
            a_2 other = (a_2) o;
            // Both strings are compared with equals, so two instances built from equal text are
            // equal and hash alike.
            return a.equals(other.a) && b.equals(other.b);
        }
        return false;
    }

    /**
     * A null argument throws NullPointerException that names the parameter; the name is checked
     * first, so if both are null the message is "Null libraryName".
     */
    public a_2(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b = version;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching equals.
        return (a.hashCode() ^ 1000003) * 1000003 ^ b.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + a + ", version=" + b + "}";
    }
}
