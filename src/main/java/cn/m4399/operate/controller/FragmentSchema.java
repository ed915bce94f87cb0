/*
 * Holds the integer schema type, fixed at construction, that FragmentFactory switches on to choose
 * which fragment to build.
 */
package cn.m4399.operate.controller;

import cn.m4399.common.controller.Schema;

public class FragmentSchema implements Schema {

    private int schemaId;

    public FragmentSchema(int schemaId) {
        this.schemaId = schemaId;
    }

    @Override
    public final int getSchemaType() {
        return schemaId;
    }

}
