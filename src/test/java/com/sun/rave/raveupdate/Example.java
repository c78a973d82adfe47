/*
 * Loads the layer file named by the first argument as an XMLFileSystem, builds an update type from
 * each child of Services/AutoupdateType, and prints each file name with its server URL, marking
 * disabled ones.
 */
package com.sun.rave.raveupdate;

import java.io.File;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.XMLFileSystem;

/** Does the IDE's part: creates an update center from each settings file of a layer. */
public class Example {

    public static void main(String[] args) throws Exception {
        XMLFileSystem fs = new XMLFileSystem(new File(args[0]).toURI().toURL());
        for (FileObject fo : fs.findResource("Services/AutoupdateType").getChildren()) { // NOI18N
            try {
                RaveXMLAutoupdateType type = RaveXMLAutoupdateType.createRaveXMLAutoupdateType(fo);
                System.out.println(fo.getNameExt() + " " + type.getServerURL()
                        + (type.isEnabled() ? "" : " (disabled)"));
            } catch (Exception e) {
                // A failing settings file prints its exception instead, and the loop goes on to
                // the rest.
                System.out.println(fo.getNameExt() + " " + e);
            }
        }
    }
}
