/*
 * Serializable value holder that pairs a source File with a destination directory path string; the
 * constructor sets both, the setters can replace either, and the class does no copying itself.
 */
package com.ht.info.manage.bean;

import java.io.File;
import java.io.Serializable;

public class CopyFileToPublicDirectoryBean implements Serializable {
  private File sourceFile;
  private String destinationDir;

  public CopyFileToPublicDirectoryBean(File srcFile, String destinationDir) {
    this.sourceFile = srcFile;
    this.destinationDir = destinationDir;
  }

  public File getSourceFile() {
    return sourceFile;
  }

  public void setSourceFile(File sourceFile) {
    this.sourceFile = sourceFile;
  }

  public String getDestinationDir() {
    return destinationDir;
  }

  public void setDestinationDir(String destinationDir) {
    this.destinationDir = destinationDir;
  }
}
