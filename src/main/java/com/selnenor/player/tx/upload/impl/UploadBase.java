/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.selnenor.player.tx.upload.impl;

public abstract class UploadBase {
}
