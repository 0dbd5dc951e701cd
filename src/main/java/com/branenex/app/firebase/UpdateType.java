/*
 * Three update levels: NONE, OPTIONAL and FORCE.
 */
package com.branenex.app.firebase;

public enum UpdateType {
    NONE,
    OPTIONAL,
    FORCE
}
