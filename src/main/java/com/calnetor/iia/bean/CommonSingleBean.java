/*
 * An immutable chart entry. Builder collects the parts through chained setters, and the private
 * constructor copies them into final fields, so later changes to the builder do not reach entries
 * already built.
 */
package com.calnetor.iia.bean;

/**
 * One chart entry: its x index, value, label and the source object it stands for. Built through
 * Builder.
 */
public class CommonSingleBean {
    private final float index;
    private final float value;
    private final String label;
    private final Object object;

    /**
     * Private, so build is the only way to make an entry. The label and object may be null if
     * never set.
     */
    private CommonSingleBean(Builder builder) {
        index = builder.index;
        value = builder.value;
        label = builder.label;
        object = builder.object;
    }

    public float getIndex() {
        return index;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public Object getObject() {
        return object;
    }

    /** Collects the entry's parts; unset numbers stay 0. */
    public static class Builder {
        private float index;
        private float value;
        private String label;
        private Object object;

        public Builder setIndex(float index) {
            this.index = index;
            return this;
        }

        public Builder setValue(float value) {
            this.value = value;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setObject(Object object) {
            this.object = object;
            return this;
        }

        /**
         * Each call makes a new entry, so one builder can yield several entries that differ only
         * in the fields set between calls.
         */
        public CommonSingleBean build() {
            return new CommonSingleBean(this);
        }
    }
}
