/*
 * Checks that update types built from settings files in the test layer.xml give the expected
 * server URL and enabled flag, and that fetching the URL sets the product.ibr system property only
 * while it is unset.
 */
package com.sun.rave.raveupdate;

import static org.junit.Assert.*;

import java.net.MalformedURLException;
import java.net.URL;

import org.junit.Test;
import org.openide.filesystems.XMLFileSystem;

public class RaveXMLAutoupdateTypeTest {

    /**
     * Builds a fresh XMLFileSystem on each call and looks up
     * Services/AutoupdateType/<name>.settings in it.
     */
    private static RaveXMLAutoupdateType create(String name) throws Exception {
        XMLFileSystem fs = new XMLFileSystem(RaveXMLAutoupdateTypeTest.class.getResource("/layer.xml"));
        return RaveXMLAutoupdateType.createRaveXMLAutoupdateType(
                fs.findResource("Services/AutoupdateType/" + name + ".settings"));
    }

    @Test
    public void createsFromSettingsFile() throws Exception {
        assertEquals("http://localhost:8080/updates/catalog.xml?version=1", create("a-key").getServerURL().toString());
        assertTrue(create("a-key").isEnabled());
        assertEquals("http://localhost:8080/b.xml", create("b-string").getServerURL().toString());
        assertFalse(create("b-string").isEnabled());
        assertEquals("http://localhost:8080/c.xml", create("c-urlvalue").getServerURL().toString());
        // d-malformed must throw MalformedURLException when created, and fail() is reached only if
        // nothing is thrown.
        try {
            create("d-malformed");
            fail();
        } catch (MalformedURLException expected) {
        }
    }

    @Test
    public void modifyURLSetsBrandingOnlyWhenUnset() throws Exception {
        // clearProperty returns the old value, and the finally block restores it so later tests
        // see the property unchanged.
        String saved = System.clearProperty("product.ibr");
        try {
            URL url = new URL("http://localhost:8080/u.xml");
            RaveXMLAutoupdateType type = new RaveXMLAutoupdateType(url, null, null, null, null);
            // assertSame means the URL must come back as the same object, with no query added.
            assertSame(url, type.getServerURL());
            assertEquals("creator", System.getProperty("product.ibr"));
            // A value that is already set must survive a later getServerURL call.
            System.setProperty("product.ibr", "other");
            type.getServerURL();
            assertEquals("other", System.getProperty("product.ibr"));
        } finally {
            System.clearProperty("product.ibr");
            if (saved != null) {
                System.setProperty("product.ibr", saved);
            }
        }
    }
}
