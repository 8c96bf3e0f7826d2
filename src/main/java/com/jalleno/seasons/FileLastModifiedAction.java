/*
 * Reads a file's last-modified time as a Long inside a PrivilegedAction; the held object must be a
 * java.io.File.
 */
package com.jalleno.seasons;

import java.io.File;
import java.security.PrivilegedAction;

public class FileLastModifiedAction implements PrivilegedAction {
    public final Object file;

    public FileLastModifiedAction(PathHolder pathHolder, Object f) {
        file = f;
    }

    @Override
    public Object run() {
        return new Long(((File)file).lastModified());
    }
}
