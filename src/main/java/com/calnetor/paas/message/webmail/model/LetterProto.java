/*
 * Defines the Letter protocol-buffer message: an immutable Letter with ten optional fields (two
 * long ids, five text fields, a Status enum and two long timestamps), its mutable Builder, and the
 * nested Status enum. Parsing goes through PARSER into Letter's private stream constructor, which
 * reads tagged fields and records each present one as a bit in bitField0_. Building goes from
 * Builder setters through buildPartial, which copies the values and the has-bits that were set
 * into a new Letter. Those has-bits alone decide which fields writeTo and getSerializedSize emit.
 * The outer static block must run before any descriptor lookup, because it builds the file
 * descriptor and the reflection accessor table that Letter, Builder and Status read.
 */
package com.calnetor.paas.message.webmail.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

@SuppressWarnings({"unused"})
public final class LetterProto {
    // Only static members and nested types live here, so the private constructor keeps the class
    // from being instantiated.
    private LetterProto() {
    }

    // No extensions are declared in this file, so the registry is left unchanged.
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    // Read-only view shared by Letter and Letter.Builder, so code can inspect either one. Each
    // getter has a matching has-method because a getter returns a default (0, "" or UNREAD) when
    // its field was never set or parsed.
    public interface LetterOrBuilder extends
            MessageOrBuilder {

        long getId();

        boolean hasId();

        /**
         * getSubject and getSubjectBytes expose one value as decoded UTF-8 text or as raw bytes;
         * implementations cache whichever form was last asked for.
         */
        String getSubject();

        ByteString getSubjectBytes();

        boolean hasSubject();

        String getContent();

        ByteString getContentBytes();

        boolean hasContent();

        long getSender();

        boolean hasSender();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasUrl();

        String getReceiveTime();

        ByteString getReceiveTimeBytes();

        boolean hasReceiveTime();

        String getReadTime();

        ByteString getReadTimeBytes();

        boolean hasReadTime();

        /**
         * Returns UNREAD when hasStatus is false, so only hasStatus tells an unset status from an
         * explicit UNREAD.
         */
        LetterProto.Letter.Status getStatus();

        boolean hasStatus();

        /**
         * A long distinct from the text receiveTime field; the two are set and read independently.
         */
        long getReceiveTimestamp();

        boolean hasReceiveTimestamp();

        long getReadTimestamp();

        boolean hasReadTimestamp();
    }

    // Immutable message; its fields are assigned only by the constructors, by Builder.buildPartial
    // and by the lazy String/ByteString swaps inside the text getters.
    public static final class Letter extends
            GeneratedMessage implements
            LetterOrBuilder {
        /**
         * Used by Builder.buildPartial, which assigns every field and the has-bits right after
         * this call, so initFields is not needed here.
         */
        private Letter(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only used to create the shared default instance; the static block below fills its field
         * defaults afterwards.
         */
        private Letter(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message with no has-bits set; Builder.mergeFrom(Letter) compares against it
         * by identity to skip merging.
         */
        private static final Letter defaultInstance = new Letter(true);
        /**
         * Wire fields this class does not recognise, including status numbers outside 1 to 3; kept
         * so writeTo can emit them again unchanged.
         */
        private final UnknownFieldSet unknownFields;

        static {
            // Runs after defaultInstance is assigned so its text fields hold "" instead of null; a
            // null there would make the text getters fail on their ByteString cast.
            defaultInstance.initFields();
        }

        public static Letter getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Letter getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream constructor used by PARSER. It loops over tags, where each tag is field number <<
         * 3 | wire type: e.g. 18 is field 2 (subject) with wire type 2 (length-delimited), and 80
         * is field 10 with wire type 0 (varint). A repeated field number simply overwrites the
         * earlier value.
         */
        private Letter(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first so any field missing from the input reads as 0, "" or UNREAD.
            this.initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which case 0 turns into loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags not listed below, including a known field number arriving with
                            // an unexpected wire type, are kept in unknownFields; a false return
                            // means an end-group tag was met, which ends this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // Each case sets its has-bit before reading; field n uses bit n-1,
                            // from 0x1 for id up to 0x200 for readTimestamp.
                            this.bitField0_ |= 0x00000001;
                            this.id_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            // Text fields are stored as raw bytes and decoded only when a String
                            // getter is called, so invalid UTF-8 does not make parsing fail.
                            this.subject_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 0x00000004;
                            this.content_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 0x00000008;
                            this.sender_ = input.readInt64();
                            break;
                        }
                        case 42: {
                            this.bitField0_ |= 0x00000010;
                            this.url_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            this.bitField0_ |= 0x00000020;
                            this.receiveTime_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            this.bitField0_ |= 0x00000040;
                            this.readTime_ = input.readBytes();
                            break;
                        }
                        case 64: {
                            // Tag 64 is field 8 as a varint. An unknown number is not lost: e.g.
                            // raw 4 makes valueOf return null, the number is kept under field 8 in
                            // unknownFields, hasStatus stays false and getStatus returns UNREAD.
                            int rawValue = input.readEnum();
                            LetterProto.Letter.Status value = LetterProto.Letter.Status
                                    .valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(8, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000080;
                                this.status_ = value;
                            }
                            break;
                        }
                        case 72: {
                            this.bitField0_ |= 0x00000100;
                            this.receiveTimestamp_ = input.readInt64();
                            break;
                        }
                        case 80: {
                            this.bitField0_ |= 0x00000200;
                            this.readTimestamp_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can keep
                // what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so callers only ever see
                // InvalidProtocolBufferException with the partial message attached.
                throw new InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so a partial message carried by an exception
                // still has the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the static field set by the outer class's static block, so that block must have
         * completed before this is useful.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor;
        }

        /**
         * Reflection table linking descriptor fields to this class's accessor methods;
         * ensureFieldAccessorsInitialized resolves them lazily for Letter and Builder.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_calnetor_bdb_ira_api_model_Letter_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Letter.class, Builder.class);
        }

        /**
         * Shared entry point for every parseFrom and parseDelimitedFrom overload below;
         * parsePartialFrom returns the message as read, and the AbstractParser parseFrom variants
         * add the initialization check on top.
         */
        public static Parser<Letter> PARSER =
                new AbstractParser<Letter>() {
                    @Override
                    public Letter parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Letter(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<Letter> getParserForType() {
            return PARSER;
        }

        /**
         * Allowed status values. Each constant keeps its position in the descriptor (index) and
         * its wire number (value): e.g. READ is index 1, number 2.
         */
        public enum Status
                implements ProtocolMessageEnum {
            UNREAD(0, 1),

            READ(1, 2),

            DELETED(2, 3),

            ;

            /**
             * Wire numbers, matching the second constructor argument of each constant.
             */
            public static final int UNREAD_VALUE = 1;
            public static final int READ_VALUE = 2;
            public static final int DELETED_VALUE = 3;


            /**
             * Returns the wire number, not the ordinal: DELETED gives 3 although its ordinal is 2.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to a constant; any other number, including 0, returns null so
             * callers can treat it as unknown, as the parse constructor does.
             */
            public static Status valueOf(int value) {
                switch (value) {
                    case 1:
                        return UNREAD;
                    case 2:
                        return READ;
                    case 3:
                        return DELETED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Status>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup handed to the protobuf runtime for this enum; it delegates to valueOf(int),
             * so unknown numbers also give null here.
             */
            private static Internal.EnumLiteMap<Status>
                    internalValueMap =
                    new Internal.EnumLiteMap<Status>() {
                        @Override
                        public Status findValueByNumber(int number) {
                            return Status.valueOf(number);
                        }
                    };

            /**
             * Uses index, not the wire number, because descriptor values are listed by declaration
             * position.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Status is the first (index 0) enum type nested in Letter's descriptor.
                return Letter.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values() so descriptor lookups do not allocate a new array per call.
             */
            private static final Status[] VALUES = values();

            /**
             * Converts a reflective value descriptor to a constant by position, so the declaration
             * order here must match the descriptor order.
             */
            public static Status valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // A descriptor belonging to any other enum type is rejected rather than mapped by
                // a coincidentally valid index.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            Status(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Has-bits for the ten fields, set while parsing or copied from a builder; every
         * has-method, writeTo and getSerializedSize test them.
         */
        private int bitField0_;

        /**
         * Field number 1, which appears on the wire as tag 8 (1 << 3 with varint wire type 0).
         */
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        public boolean hasId() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getId() {
            return this.id_;
        }

        public static final int SUBJECT_FIELD_NUMBER = 2;
        /**
         * Holds either a ByteString (as parsed) or a String (after decoding, or as given to the
         * builder); the two getters swap the stored form.
         */
        private Object subject_;

        public boolean hasSubject() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes on demand and keeps the String only when the bytes are valid UTF-8; invalid
         * bytes are decoded with replacement characters on every call while the original bytes
         * stay stored for re-serialization.
         */
        public String getSubject() {
            Object ref = this.subject_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.subject_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the bytes, so later size and write calls reuse
         * them; e.g. "é" becomes two bytes.
         */
        public ByteString
        getSubjectBytes() {
            Object ref = this.subject_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.subject_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 3, read as tag 26 (3 << 3 | 2).
         */
        public static final int CONTENT_FIELD_NUMBER = 3;
        /**
         * Same dual String/ByteString storage as subject_.
         */
        private Object content_;

        public boolean hasContent() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy decode rule as getSubject: only valid UTF-8 replaces the stored bytes with a
         * String.
         */
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.content_ = s;
                }
                return s;
            }
        }

        /**
         * Converts a String to bytes and caches them, which writeTo and getSerializedSize rely on
         * through this method.
         */
        public ByteString
        getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 4, read as varint tag 32.
         */
        public static final int SENDER_FIELD_NUMBER = 4;
        private long sender_;

        public boolean hasSender() {
            return ((this.bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getSender() {
            return this.sender_;
        }

        /**
         * Field number 5, read as length-delimited tag 42.
         */
        public static final int URL_FIELD_NUMBER = 5;
        /**
         * Dual String/ByteString storage, swapped by getUrl and getUrlBytes.
         */
        private Object url_;

        public boolean hasUrl() {
            return ((this.bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Caches the decoded text only for valid UTF-8, as with the other text getters.
         */
        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.url_ = s;
                }
                return s;
            }
        }

        public ByteString
        getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 6, tag 50; a text field independent of receiveTimestamp, field 9.
         */
        public static final int RECEIVETIME_FIELD_NUMBER = 6;
        /**
         * Dual String/ByteString storage, swapped by the two getters below.
         */
        private Object receiveTime_;

        public boolean hasReceiveTime() {
            return ((this.bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns the decoded text and caches it only when the bytes are valid UTF-8.
         */
        public String getReceiveTime() {
            Object ref = this.receiveTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.receiveTime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getReceiveTimeBytes() {
            Object ref = this.receiveTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.receiveTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 7, tag 58; independent of the long readTimestamp, field 10.
         */
        public static final int READTIME_FIELD_NUMBER = 7;
        /**
         * Dual String/ByteString storage, swapped by the two getters below.
         */
        private Object readTime_;

        public boolean hasReadTime() {
            return ((this.bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getReadTime() {
            Object ref = this.readTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.readTime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getReadTimeBytes() {
            Object ref = this.readTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.readTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 8, read as varint tag 64.
         */
        public static final int STATUS_FIELD_NUMBER = 8;
        /**
         * Never null here: initFields and the parse constructor assign only constants, and the
         * builder's setter rejects null, so writeTo can call getNumber on it.
         */
        private LetterProto.Letter.Status status_;

        public boolean hasStatus() {
            return ((this.bitField0_ & 0x00000080) == 0x00000080);
        }

        public LetterProto.Letter.Status getStatus() {
            return this.status_;
        }

        /**
         * Field number 9, read as varint tag 72.
         */
        public static final int RECEIVETIMESTAMP_FIELD_NUMBER = 9;
        private long receiveTimestamp_;

        public boolean hasReceiveTimestamp() {
            return ((this.bitField0_ & 0x00000100) == 0x00000100);
        }

        public long getReceiveTimestamp() {
            return this.receiveTimestamp_;
        }

        /**
         * Field number 10, read as varint tag 80.
         */
        public static final int READTIMESTAMP_FIELD_NUMBER = 10;
        private long readTimestamp_;

        public boolean hasReadTimestamp() {
            return ((this.bitField0_ & 0x00000200) == 0x00000200);
        }

        public long getReadTimestamp() {
            return this.readTimestamp_;
        }

        /**
         * Puts every field at its default without touching the has-bits; text fields start as ""
         * so the getters never cast null.
         */
        private void initFields() {
            this.id_ = 0L;
            this.subject_ = "";
            this.content_ = "";
            this.sender_ = 0L;
            this.url_ = "";
            this.receiveTime_ = "";
            this.readTime_ = "";
            this.status_ = LetterProto.Letter.Status.UNREAD;
            this.receiveTimestamp_ = 0L;
            this.readTimestamp_ = 0L;
        }

        /**
         * Tri-state cache: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Letter declares no required fields, so the check always passes and is cached as 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before writing; the returned value is not needed here.
            getSerializedSize();
            // Fields are written in ascending field number and only when their has-bit is set, so
            // a field explicitly set to 0 or "" is still written while an unset one is left out.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, this.id_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getSubjectBytes());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getContentBytes());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, this.sender_);
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getUrlBytes());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getReceiveTimeBytes());
            }
            if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getReadTimeBytes());
            }
            if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
                // Writes the wire number 1 to 3, not the ordinal.
                output.writeEnum(8, this.status_.getNumber());
            }
            if (((this.bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt64(9, this.receiveTimestamp_);
            }
            if (((this.bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt64(10, this.readTimestamp_);
            }
            // Unrecognised fields, such as unknown status numbers kept during parsing, are written
            // after the known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; memoizing is possible because the message does not change
         * after construction.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                // Each term counts tag plus payload: e.g. id 5 in field 1 costs 1 tag byte + 1
                // varint byte = 2 bytes, while any negative id costs 1 + 10 = 11.
                size += CodedOutputStream.computeInt64Size(1, this.id_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                // Uses the byte form, which also caches the encoded bytes that writeTo will reuse.
                size += CodedOutputStream.computeBytesSize(2, getSubjectBytes());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getContentBytes());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt64Size(4, this.sender_);
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize(5, getUrlBytes());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize(6, getReceiveTimeBytes());
            }
            if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBytesSize(7, getReadTimeBytes());
            }
            if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
                // Enum size is computed from the wire number, e.g. DELETED (3) takes 1 tag byte +
                // 1 value byte.
                size += CodedOutputStream.computeEnumSize(8, this.status_.getNumber());
            }
            if (((this.bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeInt64Size(9, this.receiveTimestamp_);
            }
            if (((this.bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeInt64Size(10, this.readTimestamp_);
            }
            // Unknown fields add their own encoded size so the total matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization writes whatever writeReplace returns; this defers that choice to the
         * superclass.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The parseFrom overloads all delegate to PARSER; they would reject an uninitialized
         * result, which cannot happen for Letter because isInitialized always returns true.
         */
        public static Letter parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Letter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Letter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Letter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Letter parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Letter parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message, so several messages can be read in turn
         * from one stream.
         */
        public static Letter parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Letter parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an already wrapped stream until its end or an end-group tag.
         */
        public static Letter parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Letter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns an empty builder with every has-bit clear.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Only the prototype's set fields and its unknown fields are copied into the new builder.
         */
        public static Builder newBuilder(Letter prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the library when this builder is nested in a parent that must hear about
         * changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart of Letter with its own field copies and has-bits. Setters mark a
         * field present and call onChanged; buildPartial snapshots the state into a new Letter, so
         * the builder can keep changing afterwards without affecting built messages.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                LetterOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_com_calnetor_bdb_ira_api_model_Letter_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Letter.class, Builder.class);
            }

            /**
             * Text fields start as "" and status as UNREAD, matching Letter's defaults, with no
             * has-bits set.
             */
            private Builder() {

                this.subject_ = "";
                this.content_ = "";
                this.url_ = "";
                this.receiveTime_ = "";
                this.readTime_ = "";
                this.status_ = Status.UNREAD;

                maybeForceBuilderInitialization();
            }

            /**
             * Same defaults as the no-argument constructor, with a parent that receives change
             * notifications.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                this.subject_ = "";
                this.content_ = "";
                this.url_ = "";
                this.receiveTime_ = "";
                this.readTime_ = "";
                this.status_ = Status.UNREAD;

                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Restores every field to its default and clears its has-bit, after the superclass
             * clears its own state.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.id_ = 0L;
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.subject_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.content_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.sender_ = 0L;
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
                this.url_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000010);
                this.receiveTime_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000020);
                this.readTime_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000040);
                this.status_ = LetterProto.Letter.Status.UNREAD;
                this.bitField0_ = (this.bitField0_ & ~0x00000080);
                this.receiveTimestamp_ = 0L;
                this.bitField0_ = (this.bitField0_ & ~0x00000100);
                this.readTimestamp_ = 0L;
                this.bitField0_ = (this.bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * Goes through a built snapshot, so the clone gets the same values and has-bits but is
             * a separate builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor;
            }

            @Override
            public Letter getDefaultInstanceForType() {
                return Letter.getDefaultInstance();
            }

            /**
             * buildPartial plus the initialization check, which never fails for Letter.
             */
            @Override
            public Letter build() {
                Letter result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values of all ten fields are copied whether set or not, but only set bits reach
             * toBitField0_, so an unset field stays unset in the result. String and ByteString
             * values are immutable, so the result and the builder share the same references.
             */
            @Override
            public Letter buildPartial() {
                Letter result = new Letter(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if (((fromBitField0_ & 0x00000001) == 0x00000001)) {
                    toBitField0_ |= 0x00000001;
                }
                result.id_ = this.id_;
                if (((fromBitField0_ & 0x00000002) == 0x00000002)) {
                    toBitField0_ |= 0x00000002;
                }
                result.subject_ = this.subject_;
                if (((fromBitField0_ & 0x00000004) == 0x00000004)) {
                    toBitField0_ |= 0x00000004;
                }
                result.content_ = this.content_;
                if (((fromBitField0_ & 0x00000008) == 0x00000008)) {
                    toBitField0_ |= 0x00000008;
                }
                result.sender_ = this.sender_;
                if (((fromBitField0_ & 0x00000010) == 0x00000010)) {
                    toBitField0_ |= 0x00000010;
                }
                result.url_ = this.url_;
                if (((fromBitField0_ & 0x00000020) == 0x00000020)) {
                    toBitField0_ |= 0x00000020;
                }
                result.receiveTime_ = this.receiveTime_;
                if (((fromBitField0_ & 0x00000040) == 0x00000040)) {
                    toBitField0_ |= 0x00000040;
                }
                result.readTime_ = this.readTime_;
                if (((fromBitField0_ & 0x00000080) == 0x00000080)) {
                    toBitField0_ |= 0x00000080;
                }
                result.status_ = this.status_;
                if (((fromBitField0_ & 0x00000100) == 0x00000100)) {
                    toBitField0_ |= 0x00000100;
                }
                result.receiveTimestamp_ = this.receiveTimestamp_;
                if (((fromBitField0_ & 0x00000200) == 0x00000200)) {
                    toBitField0_ |= 0x00000200;
                }
                result.readTimestamp_ = this.readTimestamp_;
                result.bitField0_ = toBitField0_;
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path for Letter instances and falls back to the library's reflective
             * field-by-field merge for any other message type.
             */
            @Override
            public Builder mergeFrom(
                    Message other) {
                if (other instanceof Letter) {
                    return mergeFrom((Letter) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * For each field set in other, overwrites this builder's value and sets its bit;
             * fields unset in other leave the builder as it was. Text fields copy the stored
             * object as is, so no UTF-8 decoding or encoding happens.
             */
            public Builder mergeFrom(Letter other) {
                // Merging the default instance would change nothing, so it returns at once; the
                // check is by identity.
                if (other == Letter.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasSubject()) {
                    this.bitField0_ |= 0x00000002;
                    this.subject_ = other.subject_;
                    onChanged();
                }
                if (other.hasContent()) {
                    this.bitField0_ |= 0x00000004;
                    this.content_ = other.content_;
                    onChanged();
                }
                if (other.hasSender()) {
                    setSender(other.getSender());
                }
                if (other.hasUrl()) {
                    this.bitField0_ |= 0x00000010;
                    this.url_ = other.url_;
                    onChanged();
                }
                if (other.hasReceiveTime()) {
                    this.bitField0_ |= 0x00000020;
                    this.receiveTime_ = other.receiveTime_;
                    onChanged();
                }
                if (other.hasReadTime()) {
                    this.bitField0_ |= 0x00000040;
                    this.readTime_ = other.readTime_;
                    onChanged();
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasReceiveTimestamp()) {
                    setReceiveTimestamp(other.getReceiveTimestamp());
                }
                if (other.hasReadTimestamp()) {
                    setReadTimestamp(other.getReadTimestamp());
                }
                // Unknown fields are combined with the builder's own, not replaced.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No required fields, so a builder can always be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one Letter and merges it. On a parse error the partial message from the
             * exception is still merged in the finally block before the error is rethrown, so the
             * builder keeps the fields read before the failure.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Letter parsedMessage = null;
                try {
                    parsedMessage = Letter.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (Letter) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as Letter.bitField0_; buildPartial copies the set bits across.
             */
            private int bitField0_;

            private long id_;


            @Override
            public boolean hasId() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }


            @Override
            public long getId() {
                return this.id_;
            }


            /**
             * Sets the has-bit as well, so even 0 becomes present and will be written.
             */
            public Builder setId(long value) {
                this.bitField0_ |= 0x00000001;
                this.id_ = value;
                onChanged();
                return this;
            }


            /**
             * Clears presence and restores 0, after which hasId is false and id is not written.
             */
            public Builder clearId() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.id_ = 0L;
                onChanged();
                return this;
            }


            /**
             * Same String/ByteString dual storage as in Letter.
             */
            private Object subject_ = "";


            @Override
            public boolean hasSubject() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }


            @Override
            public String getSubject() {
                // Unlike Letter.getSubject, this caches the decoded String even for invalid UTF-8,
                // so the original bytes are replaced by their decoded form.
                Object ref = this.subject_;
                if (!(ref instanceof String)) {
                    ByteString bs = ((ByteString) ref);
                    String s = bs.toStringUtf8();
                    this.subject_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            /**
             * Encodes a stored String once and keeps the bytes for later calls.
             */
            @Override
            public ByteString
            getSubjectBytes() {
                Object ref = this.subject_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.subject_ = b;
                    return b;
                } else {
                    return ((ByteString) ref);
                }
            }


            /**
             * Rejects null with NullPointerException; an empty string is accepted and marks the
             * field present.
             */
            public Builder setSubject(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.subject_ = value;
                onChanged();
                return this;
            }


            public Builder clearSubject() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                // Takes the default from the default instance, which is "".
                this.subject_ = getDefaultInstance().getSubject();
                onChanged();
                return this;
            }


            /**
             * Stores the bytes without UTF-8 validation; decoding happens only when a String
             * getter is called.
             */
            public Builder setSubjectBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.subject_ = value;
                onChanged();
                return this;
            }


            /**
             * Dual String/ByteString storage, as for subject_.
             */
            private Object content_ = "";


            @Override
            public boolean hasContent() {
                return ((this.bitField0_ & 0x00000004) == 0x00000004);
            }


            /**
             * Caches the decoded String regardless of UTF-8 validity, like the builder's
             * getSubject.
             */
            @Override
            public String getContent() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    ByteString bs = ((ByteString) ref);
                    String s = bs.toStringUtf8();
                    this.content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public ByteString
            getContentBytes() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.content_ = b;
                    return b;
                } else {
                    return ((ByteString) ref);
                }
            }


            /**
             * Rejects null; stores the String and marks content present.
             */
            public Builder setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.content_ = value;
                onChanged();
                return this;
            }


            /**
             * Resets to "" from the default instance and clears presence.
             */
            public Builder clearContent() {
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }


            /**
             * Stores raw bytes unvalidated and marks content present.
             */
            public Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.content_ = value;
                onChanged();
                return this;
            }


            /**
             * Starts at 0 with its has-bit clear.
             */
            private long sender_;


            @Override
            public boolean hasSender() {
                return ((this.bitField0_ & 0x00000008) == 0x00000008);
            }


            @Override
            public long getSender() {
                return this.sender_;
            }


            /**
             * Any long is accepted and marks sender present, including 0.
             */
            public Builder setSender(long value) {
                this.bitField0_ |= 0x00000008;
                this.sender_ = value;
                onChanged();
                return this;
            }


            /**
             * Clears presence and restores 0.
             */
            public Builder clearSender() {
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
                this.sender_ = 0L;
                onChanged();
                return this;
            }


            /**
             * Dual String/ByteString storage, as for subject_.
             */
            private Object url_ = "";


            @Override
            public boolean hasUrl() {
                return ((this.bitField0_ & 0x00000010) == 0x00000010);
            }


            /**
             * Decodes and caches the String even when the bytes are not valid UTF-8.
             */
            @Override
            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    ByteString bs = ((ByteString) ref);
                    String s = bs.toStringUtf8();
                    this.url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public ByteString
            getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.url_ = b;
                    return b;
                } else {
                    return ((ByteString) ref);
                }
            }


            /**
             * Rejects null; stores the String and marks url present.
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000010;
                this.url_ = value;
                onChanged();
                return this;
            }


            /**
             * Resets to "" from the default instance and clears presence.
             */
            public Builder clearUrl() {
                this.bitField0_ = (this.bitField0_ & ~0x00000010);
                this.url_ = getDefaultInstance().getUrl();
                onChanged();
                return this;
            }


            /**
             * Stores raw bytes unvalidated and marks url present.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000010;
                this.url_ = value;
                onChanged();
                return this;
            }


            /**
             * Dual String/ByteString storage for the text receive time.
             */
            private Object receiveTime_ = "";


            @Override
            public boolean hasReceiveTime() {
                return ((this.bitField0_ & 0x00000020) == 0x00000020);
            }


            /**
             * Decodes and caches the String regardless of UTF-8 validity.
             */
            @Override
            public String getReceiveTime() {
                Object ref = this.receiveTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = ((ByteString) ref);
                    String s = bs.toStringUtf8();
                    this.receiveTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public ByteString
            getReceiveTimeBytes() {
                Object ref = this.receiveTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.receiveTime_ = b;
                    return b;
                } else {
                    return ((ByteString) ref);
                }
            }


            /**
             * Rejects null; the text is stored as given, with no format check.
             */
            public Builder setReceiveTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000020;
                this.receiveTime_ = value;
                onChanged();
                return this;
            }


            /**
             * Resets to "" from the default instance and clears presence.
             */
            public Builder clearReceiveTime() {
                this.bitField0_ = (this.bitField0_ & ~0x00000020);
                this.receiveTime_ = getDefaultInstance().getReceiveTime();
                onChanged();
                return this;
            }


            /**
             * Stores raw bytes unvalidated and marks receiveTime present.
             */
            public Builder setReceiveTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000020;
                this.receiveTime_ = value;
                onChanged();
                return this;
            }


            /**
             * Dual String/ByteString storage for the text read time.
             */
            private Object readTime_ = "";


            @Override
            public boolean hasReadTime() {
                return ((this.bitField0_ & 0x00000040) == 0x00000040);
            }


            /**
             * Decodes and caches the String regardless of UTF-8 validity.
             */
            @Override
            public String getReadTime() {
                Object ref = this.readTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = ((ByteString) ref);
                    String s = bs.toStringUtf8();
                    this.readTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }


            @Override
            public ByteString
            getReadTimeBytes() {
                Object ref = this.readTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.readTime_ = b;
                    return b;
                } else {
                    return ((ByteString) ref);
                }
            }


            /**
             * Rejects null; the text is stored as given, with no format check.
             */
            public Builder setReadTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000040;
                this.readTime_ = value;
                onChanged();
                return this;
            }


            /**
             * Resets to "" from the default instance and clears presence.
             */
            public Builder clearReadTime() {
                this.bitField0_ = (this.bitField0_ & ~0x00000040);
                this.readTime_ = getDefaultInstance().getReadTime();
                onChanged();
                return this;
            }


            /**
             * Stores raw bytes unvalidated and marks readTime present.
             */
            public Builder setReadTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000040;
                this.readTime_ = value;
                onChanged();
                return this;
            }


            /**
             * Starts at UNREAD with its has-bit clear, so an untouched builder does not write a
             * status.
             */
            private LetterProto.Letter.Status status_ = LetterProto.Letter.Status.UNREAD;


            @Override
            public boolean hasStatus() {
                return ((this.bitField0_ & 0x00000080) == 0x00000080);
            }


            @Override
            public LetterProto.Letter.Status getStatus() {
                return this.status_;
            }


            /**
             * Rejects null; any of the three constants marks status present, including UNREAD.
             */
            public Builder setStatus(LetterProto.Letter.Status value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000080;
                this.status_ = value;
                onChanged();
                return this;
            }


            /**
             * Restores UNREAD and clears presence, so writeTo leaves status out again.
             */
            public Builder clearStatus() {
                this.bitField0_ = (this.bitField0_ & ~0x00000080);
                this.status_ = Status.UNREAD;
                onChanged();
                return this;
            }


            /**
             * Starts at 0 with its has-bit clear.
             */
            private long receiveTimestamp_;


            @Override
            public boolean hasReceiveTimestamp() {
                return ((this.bitField0_ & 0x00000100) == 0x00000100);
            }


            @Override
            public long getReceiveTimestamp() {
                return this.receiveTimestamp_;
            }


            /**
             * Any long is accepted; negative values encode as 10-byte varints.
             */
            public Builder setReceiveTimestamp(long value) {
                this.bitField0_ |= 0x00000100;
                this.receiveTimestamp_ = value;
                onChanged();
                return this;
            }


            /**
             * Clears presence and restores 0.
             */
            public Builder clearReceiveTimestamp() {
                this.bitField0_ = (this.bitField0_ & ~0x00000100);
                this.receiveTimestamp_ = 0L;
                onChanged();
                return this;
            }


            /**
             * Starts at 0 with its has-bit clear.
             */
            private long readTimestamp_;


            @Override
            public boolean hasReadTimestamp() {
                return ((this.bitField0_ & 0x00000200) == 0x00000200);
            }


            @Override
            public long getReadTimestamp() {
                return this.readTimestamp_;
            }


            /**
             * Any long is accepted and marks readTimestamp present, including 0.
             */
            public Builder setReadTimestamp(long value) {
                this.bitField0_ |= 0x00000200;
                this.readTimestamp_ = value;
                onChanged();
                return this;
            }


            /**
             * Clears presence and restores 0.
             */
            public Builder clearReadTimestamp() {
                this.bitField0_ = (this.bitField0_ & ~0x00000200);
                this.readTimestamp_ = 0L;
                onChanged();
                return this;
            }
        }
    }

    // Assigned by the assigner in the static block below; Letter and Builder read it for their
    // descriptors.
    private static Descriptors.Descriptor
            internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor;
    // Built by the assigner from the Letter descriptor and the accessor name list.
    private static
    GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_ira_api_model_Letter_fieldAccessorTable;

    // The file descriptor published by the assigner and returned by getDescriptor.
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized description of this file's message and enum types, split into string chunks;
        // the library parses it into the file descriptor.
        String[] descriptorData =
                new String[]{
                        "\n\022proto/Letter.proto\022\036com.calnetor.bdb.ira" +
                                ".api.model\"\227\002\n\006Letter\022\n\n\002id\030\001 \001(\003\022\017\n\007su" +
                                "bject\030\002 \001(\t\022\017\n\007content\030\003 \001(\t\022\016\n\006sender\030\004" +
                                " \001(\003\022\013\n\003url\030\005 \001(\t\022\023\n\013receiveTime\030\006 \001(\t\022\020" +
                                "\n\010readTime\030\007 \001(\t\022=\n\006status\030\010 \001(\0162-.com.c" +
                                "alnetor.bdb.ira.api.model.Letter.Status\022\030" +
                                "\n\020receiveTimestamp\030\t \001(\003\022\025\n\rreadTimestamp" +
                                "\030\n \001(\003\"+\n\006Status\022\n\n\006UNREAD\020\001\022\010\n\004READ\020\002\022\013" +
                                "\n\007DELETED\020\003B6\n'com.calnetor.paas.message.w" +
                                "ebmail.modelB\013LetterProto"
                };
        // Callback run once the file descriptor has been built; it publishes the descriptor and
        // derives the Letter descriptor and accessor table from it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        LetterProto.descriptor = root;
                        // Letter is the first (index 0) message type in the file.
                        internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Names follow field-number order and must match the accessor method
                        // suffixes, such as getId, hasId and setId, which the table finds by
                        // reflection.
                        internal_static_com_calnetor_bdb_ira_api_model_Letter_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_calnetor_bdb_ira_api_model_Letter_descriptor,
                                new String[]{"Id", "Subject", "Content", "Sender", "Url", "ReceiveTime", "ReadTime", "Status", "ReceiveTimestamp", "ReadTimestamp",});
                        // No extensions need registering, so null is returned.
                        return null;
                    }
                };
        // Builds the descriptor with an empty dependency list and then calls the assigner.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }

    // Returns the file descriptor built by the static block; Letter.getDescriptor and
    // Status.getDescriptor both derive from it.
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
