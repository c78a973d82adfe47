// Stand-in for the host class of the IDE's old autoupdate module, which no
// registry serves: only the members used here.
package org.netbeans.modules.autoupdate;

import java.net.URL;

import org.openide.filesystems.FileObject;

public class XMLAutoupdateType {

    private URL url;
    private Boolean enabled;

    public XMLAutoupdateType() {
    }

    public XMLAutoupdateType(URL url, String name, FileObject dataObject, String url_key, Boolean enabled) {
        this.url = url;
        this.enabled = enabled;
    }

    protected String replace(String url) {
        return url;
    }

    protected URL modifyURL(URL url) {
        return url;
    }

    public URL getServerURL() {
        return modifyURL(url);
    }

    public boolean isEnabled() {
        return enabled == null || enabled.booleanValue();
    }
}
