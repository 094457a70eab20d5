package com.calnetor.irr.gongyong.comm.model.network.proto;

import com.calnetor.irr.gongyong.comm.model.network.error.SafeGuardException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Parses a protobuf body. When parsing fails, the same bytes are read as a JSON error so server
 * error codes become specific exceptions.
 */
class IrrProtoResponseBodyConverter<T extends MessageLite>
        implements Converter<ResponseBody, T> {
    private final Parser<T> parser;

    IrrProtoResponseBodyConverter(Parser<T> parser, ExtensionRegistryLite extensionRegistryLite) {
        this.parser = parser;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Read into an array first so the JSON fallback can reuse the bytes after the parse fails.
        byte[] data = value.bytes();
        try {
            return parser.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            // A message lacking only required fields is still returned, as the partially parsed
            // object.
            if (e.getMessage().contains("Message missing required fields")) {
                return (T) e.getUnfinishedMessage();
            }
            String errStr = new String(data, "utf-8");
            JSONObject root;
            try {
                root = new JSONObject(errStr);
                int code = root.optInt("code", -1);
                // -403 becomes IOException "need Login" and -9990 becomes SafeGuardException. Any
                // other code or non-JSON body ends as a RuntimeException wrapping the protobuf
                // error.
                if (code == -403) {
                    throw new IOException("need Login");
                } else if (code == -9990) {
                    throw new SafeGuardException();
                }
            } catch (JSONException e1) {
                throw new RuntimeException(e);
            }
            throw new RuntimeException(e);
        } finally {
            // The body is closed on every path, including the thrown ones.
            value.close();
        }
    }
}
