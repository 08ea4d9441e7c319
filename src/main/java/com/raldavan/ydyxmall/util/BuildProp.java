/*
 * Loads the system partition's build.prop file into a Properties table and answers lookups from
 * it, falling back to a caller-supplied default; getInstance rereads the file on every call and
 * passes any read failure to the caller.
 */
package com.raldavan.ydyxmall.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private final Properties props;

    private BuildProp() throws IOException {
        props = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            props.load(in);
        }
    }

    public String getProperty(String name, String defaultValue) {
        return props.getProperty(name, defaultValue);
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }
}
