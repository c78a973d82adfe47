/*
 * Supplies an autoupdate catalog type whose instances are built from a settings file's attributes
 * and whose download URL may carry a serial number. The static factory takes the URL from a
 * resource bundle key or from a "url" attribute, then passes it with the key and the enabled flag
 * to the constructor. When a URL is fetched, modifyURL sets a default branding property and asks
 * the license utility for a serial number. Without a serial number, the URL is returned unchanged.
 */
package com.sun.rave.raveupdate;

import com.sun.rave.licensemgr.LMUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.openide.filesystems.FileObject;
import org.openide.util.NbBundle;

public class RaveXMLAutoupdateType extends org.netbeans.modules.autoupdate.XMLAutoupdateType {

    static final long serialVersionUID =2254731310578614840L;
    private static final String SYSPROP_IBR = "product.ibr"; // NOI18N
    private static final String BRANDING_TOKEN = "creator"; // NOI18N
    
    
    public RaveXMLAutoupdateType() {
        super();
    }
    
    public RaveXMLAutoupdateType (URL url, String name,
                                  FileObject dataObject, String url_key, Boolean enabled) {
        super(url, name, dataObject, url_key, enabled);
    }
    
    
    protected String replace (String url) {
        return super.replace(url);
    }
    
    protected URL modifyURL(URL url) {
        URL result = null;
        // An existing value is kept, so only an unset property gets the branding token.
        if (System.getProperty(SYSPROP_IBR, null) == null) {
            System.setProperty(SYSPROP_IBR, BRANDING_TOKEN);
        }
        String sn = LMUtil.getSerialNumber("JSC070");
        if (sn != null) {
            // The superclass rewrite is applied only when a serial number exists, and the number
            // is appended with "&" as one more query parameter.
            StringBuffer urlStr = new StringBuffer(super.modifyURL (url).toString());
            urlStr.append("&sn="+sn);
            try {
                result = new URL(urlStr.toString());
            } catch (MalformedURLException e) {
                // After reporting the error, the method returns null.
                org.openide.ErrorManager.getDefault().notify(e);
            }
        } else
          result = url;
        return result;
    }
    
    public static RaveXMLAutoupdateType createRaveXMLAutoupdateType(FileObject dataObject) throws IOException {
        URL url = null;
        String key = (String) dataObject.getAttribute("url_key"); // NOI18N
        if (key != null) {
            // The bundle belongs to the base type class, which is loaded once and then reused from
            // xmlAutoupdateTypeClass.
            url = new URL(NbBundle.getBundle(xmlAutoupdateTypeClass == null ? (xmlAutoupdateTypeClass = classForName("org.netbeans.modules.autoupdate.XMLAutoupdateType")) : xmlAutoupdateTypeClass).getString(key));
        } else {
            Object urlObj = dataObject.getAttribute("url"); // NOI18N
            if (urlObj instanceof String) {
                url = new URL((String) urlObj);
            } else {
                // Any non-String value is cast to URL, so a missing attribute gives null and any
                // other type throws ClassCastException.
                url = (URL) urlObj;
            }
        }
        
        // If the attribute is absent, enabled is null.
        Boolean enabled = (Boolean) dataObject.getAttribute("enabled"); // NOI18N
        
        return new RaveXMLAutoupdateType(url, null, dataObject, key, enabled);
    }    
    
    // Helpers for java.lang.Class:
    static Class classForName (String name) {
        try {
            return Class.forName (name);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an error lets callers skip a checked-exception catch.
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
    
    /**
     * Filled on first use by the factory and reused after that.
     */
    static Class xmlAutoupdateTypeClass;
}
