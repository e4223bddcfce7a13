/*
 * Inherits all behaviour from FileProvider and adds none.
 */
package com.selnenor.android.runtime;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
