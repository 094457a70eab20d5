package com.calnetor.irr.gongyong.comm.model.network;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Holder of a request's response. Subclasses declare a field for each response type they expect;
 * put() stores a response in the field of its type, and the fields of a protobuf wrapper such as
 * Result in the fields of theirs.
 */
public class BaseBusinessProcess {

    /** Called once the reply is stored by put: a process that keeps the reply (a table, a setting) does it here. */
    public void start() {
    }

    /**
     * Stores response in every field of this holder whose type it is. When none fits and the
     * response is a protobuf message, each of its set message fields is stored the same way.
     */
    public void put(Object response) {
        if (response == null) {
            return;
        }
        if (!assign(response) && response instanceof Message) {
            for (Map.Entry<Descriptors.FieldDescriptor, Object> entry : ((Message) response).getAllFields().entrySet()) {
                if (entry.getKey().getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE && !entry.getKey().isRepeated()) {
                    assign(entry.getValue());
                }
            }
        }
    }

    private boolean assign(Object value) {
        boolean assigned = false;
        for (Class<?> c = getClass(); c != null && c != BaseBusinessProcess.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType() == Object.class
                        || !field.getType().isInstance(value)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, value);
                    assigned = true;
                } catch (IllegalAccessException ignored) {
                    // final fields stay as they are
                }
            }
        }
        return assigned;
    }
}
