package cn.m4399.common.controller;

import java.io.Serializable;

/**
 * Interface for defining constant value for representing a {@link BaseActivity}
 */
public interface Schema extends Serializable {
    
    /**
     * The host reads this to pick which fragment to create. It must be Serializable because it
     * travels as an intent extra.
     */
    int getSchemaType();
}
