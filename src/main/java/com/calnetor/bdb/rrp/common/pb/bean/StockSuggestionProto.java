/*
 * Defines two Protocol Buffers message types, each with a builder: a flat record of eight optional
 * fields (seven strings and one int32), and a container holding a repeated list of those records.
 * Built messages are immutable. A builder collects field values plus a presence bit per field,
 * then buildPartial copies them into a new message. Parsing goes through each type's static
 * PARSER, whose stream constructor reads tags until the end of input, records which fields
 * appeared and keeps unrecognized tags. Reflection-based access depends on the descriptors and
 * accessor tables that the outer class's static initializer fills in at the bottom.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for both message types and their shared descriptor state; the private constructor
 * keeps it from being instantiated.
 */
public final class StockSuggestionProto {

    private StockSuggestionProto() {
    }

    /**
     * No extensions are declared for these messages, so the method body is empty and the registry
     * is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    /**
     * Read-only view shared by StockSuggestionInfo and its Builder, so code that only reads fields
     * can accept either one.
     */
    public interface StockSuggestionInfoOrBuilder
            extends MessageOrBuilder {

        /**
         * Each string field has the same three accessors: hasX reports whether the value was
         * explicitly set or parsed, getX returns the value or the field default, and getXBytes
         * returns the UTF-8 bytes.
         */
        boolean hasTickerSymbol();
        String getTickerSymbol();
        ByteString getTickerSymbolBytes();

        boolean hasStockName();
        String getStockName();
        ByteString getStockNameBytes();

        boolean hasListDate();
        String getListDate();
        ByteString getListDateBytes();

        boolean hasListStatus();
        String getListStatus();
        ByteString getListStatusBytes();

        boolean hasExchangeCD();
        String getExchangeCD();
        ByteString getExchangeCDBytes();

        boolean hasSecID();
        String getSecID();
        ByteString getSecIDBytes();

        /**
         * partyID is the only numeric field, so it has no bytes accessor; getPartyID returns 0
         * both when unset and when set to 0, and only hasPartyID tells the two apart.
         */
        boolean hasPartyID();
        int getPartyID();

        boolean hasSecType();
        String getSecType();
        ByteString getSecTypeBytes();
    }

    /**
     * Immutable record whose fields are read through lazy String/ByteString accessors; instances
     * come from the Builder, from PARSER, or as the shared default instance.
     */
    public static final class StockSuggestionInfo extends
            GeneratedMessage
            implements StockSuggestionInfoOrBuilder {
        /**
         * Shared instance whose fields are all at their defaults; it is returned for unset message
         * values, and Builder.mergeFrom treats it by identity as a no-op source.
         */
        private static final StockSuggestionInfo defaultInstance;

        static {
            // The noInit constructor leaves fields null, so initFields must run right after it or
            // the getters on the default instance would fail.
            defaultInstance = new StockSuggestionInfo(true);
            defaultInstance.initFields();
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload delegates here, and
         * parsePartialFrom simply runs the stream constructor below.
         */
        public static Parser<StockSuggestionInfo> PARSER =
                new AbstractParser<StockSuggestionInfo>() {
                    public StockSuggestionInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new StockSuggestionInfo(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits in field-number order: 0x01 tickerSymbol, 0x02 stockName, 0x04 listDate,
         * 0x08 listStatus, 0x10 exchangeCD, 0x20 secID, 0x40 partyID, 0x80 secType. For example, a
         * message with only tickerSymbol and partyID set holds 0x41.
         */
        private int bitField0_;
        public static final int TICKERSYMBOL_FIELD_NUMBER = 1;
        /**
         * The string fields are typed Object because each holds either a String or a ByteString;
         * the getters convert between the two on demand and store the converted form.
         */
        private Object tickerSymbol_;
        public static final int STOCKNAME_FIELD_NUMBER = 2;
        private Object stockName_;
        public static final int LISTDATE_FIELD_NUMBER = 3;
        private Object listDate_;
        public static final int LISTSTATUS_FIELD_NUMBER = 4;
        private Object listStatus_;
        public static final int EXCHANGECD_FIELD_NUMBER = 5;
        private Object exchangeCD_;
        public static final int SECID_FIELD_NUMBER = 6;
        private Object secID_;
        public static final int PARTYID_FIELD_NUMBER = 7;
        private int partyID_;
        public static final int SECTYPE_FIELD_NUMBER = 8;
        private Object secType_;

        // Use StockSuggestionInfo.newBuilder() to construct.
        private StockSuggestionInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance: unknown fields start empty, and the field values are
         * set by the initFields call in the static block.
         */
        private StockSuggestionInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        /**
         * -1 means not yet computed and 1 means initialized; with no required fields, the first
         * call to isInitialized stores 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the encoded size has not been computed yet; getSerializedSize fills it in on
         * first use.
         */
        private int memoizedSerializedSize = -1;

        public static StockSuggestionInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public StockSuggestionInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Decodes one message from the stream. initFields runs first, so every field that never
         * appears in the input keeps its default, including "E" for secType.
         */
        private StockSuggestionInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input; any other tag packs the field number
                    // and wire type as (number << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags not listed below are copied into the unknown-field set, so they are
                        // written back out on serialization; a false return (an end-group tag)
                        // stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The raw bytes are
                        // stored without UTF-8 checking, which is deferred to getTickerSymbol. If
                        // the tag repeats, the later value overwrites the earlier one.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            tickerSymbol_ = bs;
                            break;
                        }
                        // Tag 18 is field 2 (2 << 3 | 2); the following string cases follow the
                        // same pattern up to tag 50 for field 6.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            stockName_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            listDate_ = bs;
                            break;
                        }
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            listStatus_ = bs;
                            break;
                        }
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            exchangeCD_ = bs;
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            secID_ = bs;
                            break;
                        }
                        // Tag 56 is field 7 with varint wire type 0 (7 << 3 | 0), read as a signed
                        // 32-bit value.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            partyID_ = input.readInt32();
                            break;
                        }
                        // Tag 66 is field 8 (8 << 3 | 2); if it appears, it replaces the "E"
                        // default set by initFields.
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            secType_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer static initializer stored at index 0 of
         * the file's message types.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the accessor names from the outer static block to
         * this class's methods the first time reflection needs them.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StockSuggestionInfo.class, StockSuggestionInfo.Builder.class);
        }

        @Override
        public Parser<StockSuggestionInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Tests bit 0x01. A message parsed from input without field 1 reports false here, even
         * though getTickerSymbol still returns "".
         */
        public boolean hasTickerSymbol() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * If the field still holds parsed bytes, decode them; the String is stored back only when
         * the bytes are valid UTF-8, so invalid input keeps its exact bytes for re-serialization
         * and is decoded again on every call.
         */
        public String getTickerSymbol() {
            Object ref = tickerSymbol_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    tickerSymbol_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String value to UTF-8 once and stores the ByteString so later serialization
         * reuses it; this changes the stored form, not the content.
         */
        public ByteString getTickerSymbolBytes() {
            Object ref = tickerSymbol_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tickerSymbol_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x02; stockName follows the same lazy String/ByteString rule as tickerSymbol.
         */
        public boolean hasStockName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * The decoded String replaces the bytes only when they are valid UTF-8, same as
         * getTickerSymbol.
         */
        public String getStockName() {
            Object ref = stockName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    stockName_ = s;
                }
                return s;
            }
        }

        public ByteString getStockNameBytes() {
            Object ref = stockName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                stockName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x04 for listDate; getListDate returns "" when the bit is clear.
         */
        public boolean hasListDate() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * The value is returned as a plain string with no date parsing or format check.
         */
        public String getListDate() {
            Object ref = listDate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    listDate_ = s;
                }
                return s;
            }
        }

        public ByteString getListDateBytes() {
            Object ref = listDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                listDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x08 for listStatus. For example, bitField0_ = 0x0C gives true here and true
         * for hasListDate.
         */
        public boolean hasListStatus() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getListStatus() {
            Object ref = listStatus_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    listStatus_ = s;
                }
                return s;
            }
        }

        public ByteString getListStatusBytes() {
            Object ref = listStatus_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                listStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x10 for exchangeCD.
         */
        public boolean hasExchangeCD() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getExchangeCD() {
            Object ref = exchangeCD_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    exchangeCD_ = s;
                }
                return s;
            }
        }

        public ByteString getExchangeCDBytes() {
            Object ref = exchangeCD_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                exchangeCD_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x20 for secID.
         */
        public boolean hasSecID() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getSecID() {
            Object ref = secID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    secID_ = s;
                }
                return s;
            }
        }

        public ByteString getSecIDBytes() {
            Object ref = secID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests bit 0x40; this is the only way to tell an explicit 0 from an unset partyID.
         */
        public boolean hasPartyID() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public int getPartyID() {
            return partyID_;
        }

        /**
         * Tests bit 0x80. When it is clear, getSecType still returns "E", the default from
         * initFields, not an empty string.
         */
        public boolean hasSecType() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getSecType() {
            Object ref = secType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    secType_ = s;
                }
                return s;
            }
        }

        public ByteString getSecTypeBytes() {
            Object ref = secType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field defaults shared by the parser and the default instance; the Builder's field
         * initializers and clear() repeat the same values, so a change here must be copied there.
         */
        private void initFields() {
            tickerSymbol_ = "";
            stockName_ = "";
            listDate_ = "";
            listStatus_ = "";
            exchangeCD_ = "";
            secID_ = "";
            partyID_ = 0;
            secType_ = "E";
        }

        /**
         * Memoized check. No field is required, so it always returns true; the cache only skips
         * the branch on later calls.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * getSerializedSize runs first so the cached size is in place before writing. Fields go
         * out in field-number order, each only when its presence bit is set, so a field explicitly
         * set to its default is still written. Unknown fields follow last.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getTickerSymbolBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getStockNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getListDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getListStatusBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getExchangeCDBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getSecIDBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, partyID_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getSecTypeBytes());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * The sum covers only fields whose bit is set. For example, tickerSymbol "AB" costs 1 tag
         * byte, 1 length byte and 2 data bytes, and partyID 5 costs 2 bytes, for a total of 6. A
         * negative partyID takes a 10-byte varint. The result is cached, which is valid because
         * the fields never change after construction.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getTickerSymbolBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getStockNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getListDateBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getListStatusBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize(5, getExchangeCDBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize(6, getSecIDBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeInt32Size(7, partyID_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeBytesSize(8, getSecTypeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Defers to the superclass's replacement object for Java serialization, which stores the
         * message in its encoded form.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every static parse method hands off to PARSER and throws InvalidProtocolBufferException
         * on malformed input; the overloads differ only in the input source and the extension
         * registry.
         */
        public static StockSuggestionInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StockSuggestionInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockSuggestionInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StockSuggestionInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockSuggestionInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StockSuggestionInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * The delimited form first reads a varint length, then exactly that many bytes, so several
         * messages can sit back to back in one stream; it returns null if the stream is already at
         * its end.
         */
        public static StockSuggestionInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StockSuggestionInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static StockSuggestionInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StockSuggestionInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a new builder whose fields hold the same defaults as initFields and whose
         * presence bits are all clear.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose presence bits are set in the prototype; unset fields stay
         * at the builder defaults.
         */
        public static Builder newBuilder(StockSuggestionInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder attached to a parent builder, which is notified through onChanged when
         * this builder is edited.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of StockSuggestionInfo. Setters record values and presence bits;
         * build and buildPartial snapshot them into a new immutable message, and the builder can
         * keep being used afterward.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements StockSuggestionInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StockSuggestionInfo.class, Builder.class);
            }
            /**
             * Uses the same bit layout as the message's bitField0_, and buildPartial copies it
             * across as is.
             */
            private int bitField0_;
            /**
             * Initial values match the message's initFields, including the non-empty "E" for
             * secType below.
             */
            private Object tickerSymbol_ = "";
            private Object stockName_ = "";
            private Object listDate_ = "";
            private Object listStatus_ = "";
            private Object exchangeCD_ = "";
            private Object secID_ = "";
            private int partyID_;
            private Object secType_ = "E";

            // Construct using com.calnetor.bdb.rrp.common.pb.bean.StockSuggestionProto.StockSuggestionInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StockSuggestionInfo.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear drops the unknown fields. Each field is then reset to its default and
             * its presence bit cleared, so a later build produces a message equal to the default
             * instance in content.
             */
            public Builder clear() {
                super.clear();
                tickerSymbol_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                stockName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                listDate_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                listStatus_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                exchangeCD_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                secID_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                partyID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                secType_ = "E";
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * Snapshots the current state with buildPartial and merges it into a fresh builder;
             * only set fields are copied, and the rest already hold the same defaults.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor;
            }

            public StockSuggestionInfo getDefaultInstanceForType() {
                return StockSuggestionInfo.getDefaultInstance();
            }

            /**
             * isInitialized on StockSuggestionInfo returns true, so the exception branch is not
             * reached for this type and build returns the same result as buildPartial.
             */
            public StockSuggestionInfo build() {
                StockSuggestionInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * All eight values are copied whether or not their bit is set, and the bits are copied
             * separately. For example, a builder with bitField0_ = 0x03 yields a message where
             * only hasTickerSymbol and hasStockName are true. Values are shared, not copied, which
             * is fine since String and ByteString are immutable.
             */
            public StockSuggestionInfo buildPartial() {
                StockSuggestionInfo result = new StockSuggestionInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.tickerSymbol_ = tickerSymbol_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.stockName_ = stockName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.listDate_ = listDate_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.listStatus_ = listStatus_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.exchangeCD_ = exchangeCD_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.secID_ = secID_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.partyID_ = partyID_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.secType_ = secType_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A StockSuggestionInfo takes the field-by-field path below; any other message goes
             * through the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof StockSuggestionInfo) {
                    return mergeFrom((StockSuggestionInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields set in other overwrite this builder; everything else is kept. For
             * example, a builder holding tickerSymbol "A" merged with a message holding only
             * stockName "B" ends with both fields set. The identity check skips the work for the
             * default instance.
             */
            public Builder mergeFrom(StockSuggestionInfo other) {
                if (other == StockSuggestionInfo.getDefaultInstance()) return this;
                if (other.hasTickerSymbol()) {
                    bitField0_ |= 0x00000001;
                    tickerSymbol_ = other.tickerSymbol_;
                    onChanged();
                }
                if (other.hasStockName()) {
                    bitField0_ |= 0x00000002;
                    stockName_ = other.stockName_;
                    onChanged();
                }
                if (other.hasListDate()) {
                    bitField0_ |= 0x00000004;
                    listDate_ = other.listDate_;
                    onChanged();
                }
                if (other.hasListStatus()) {
                    bitField0_ |= 0x00000008;
                    listStatus_ = other.listStatus_;
                    onChanged();
                }
                if (other.hasExchangeCD()) {
                    bitField0_ |= 0x00000010;
                    exchangeCD_ = other.exchangeCD_;
                    onChanged();
                }
                if (other.hasSecID()) {
                    bitField0_ |= 0x00000020;
                    secID_ = other.secID_;
                    onChanged();
                }
                if (other.hasPartyID()) {
                    // partyID goes through setPartyID, which sets bit 0x40 and calls onChanged,
                    // the same as the inline branches do for the string fields.
                    setPartyID(other.getPartyID());
                }
                if (other.hasSecType()) {
                    bitField0_ |= 0x00000080;
                    secType_ = other.secType_;
                    onChanged();
                }
                // Unknown fields from other are combined with this builder's own rather than
                // replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message, then merges it. On a parse error, the fields read before the
             * failure are still merged in the finally block, and then the exception propagates, so
             * the builder can end up partly updated.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                StockSuggestionInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StockSuggestionInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasTickerSymbol() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Same lazy decoding as the message getter: the String is stored back only when the
             * bytes are valid UTF-8.
             */
            public String getTickerSymbol() {
                Object ref = tickerSymbol_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        tickerSymbol_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String value once and keeps the ByteString form for later calls.
             */
            public ByteString getTickerSymbolBytes() {
                Object ref = tickerSymbol_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    tickerSymbol_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * null is rejected before anything changes. Any other string, including "", sets bit
             * 0x01 and is written on serialization.
             */
            public Builder setTickerSymbol(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                tickerSymbol_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x01 and restores the value from the default instance, which is "".
             */
            public Builder clearTickerSymbol() {
                bitField0_ = (bitField0_ & ~0x00000001);
                tickerSymbol_ = getDefaultInstance().getTickerSymbol();
                onChanged();
                return this;
            }

            /**
             * The bytes are stored as given without a UTF-8 check; invalid sequences are only
             * noticed later, when getTickerSymbol decodes them.
             */
            public Builder setTickerSymbolBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                tickerSymbol_ = value;
                onChanged();
                return this;
            }

            public boolean hasStockName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getStockName() {
                Object ref = stockName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        stockName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getStockNameBytes() {
                Object ref = stockName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    stockName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same contract as setTickerSymbol, on bit 0x02.
             */
            public Builder setStockName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                stockName_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x02 and restores "".
             */
            public Builder clearStockName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                stockName_ = getDefaultInstance().getStockName();
                onChanged();
                return this;
            }

            public Builder setStockNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                stockName_ = value;
                onChanged();
                return this;
            }

            public boolean hasListDate() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getListDate() {
                Object ref = listDate_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        listDate_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getListDateBytes() {
                Object ref = listDate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    listDate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the string as given; no date validation happens here.
             */
            public Builder setListDate(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                listDate_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x04 and restores "" from the default instance.
             */
            public Builder clearListDate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                listDate_ = getDefaultInstance().getListDate();
                onChanged();
                return this;
            }

            public Builder setListDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                listDate_ = value;
                onChanged();
                return this;
            }

            public boolean hasListStatus() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getListStatus() {
                Object ref = listStatus_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        listStatus_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getListStatusBytes() {
                Object ref = listStatus_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    listStatus_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets bit 0x08; null is rejected.
             */
            public Builder setListStatus(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                listStatus_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x08 and restores "".
             */
            public Builder clearListStatus() {
                bitField0_ = (bitField0_ & ~0x00000008);
                listStatus_ = getDefaultInstance().getListStatus();
                onChanged();
                return this;
            }

            public Builder setListStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                listStatus_ = value;
                onChanged();
                return this;
            }

            public boolean hasExchangeCD() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getExchangeCD() {
                Object ref = exchangeCD_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        exchangeCD_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getExchangeCDBytes() {
                Object ref = exchangeCD_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    exchangeCD_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets bit 0x10; null is rejected.
             */
            public Builder setExchangeCD(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                exchangeCD_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10 and restores "".
             */
            public Builder clearExchangeCD() {
                bitField0_ = (bitField0_ & ~0x00000010);
                exchangeCD_ = getDefaultInstance().getExchangeCD();
                onChanged();
                return this;
            }

            public Builder setExchangeCDBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                exchangeCD_ = value;
                onChanged();
                return this;
            }

            public boolean hasSecID() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public String getSecID() {
                Object ref = secID_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        secID_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSecIDBytes() {
                Object ref = secID_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    secID_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets bit 0x20; null is rejected.
             */
            public Builder setSecID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                secID_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20 and restores "".
             */
            public Builder clearSecID() {
                bitField0_ = (bitField0_ & ~0x00000020);
                secID_ = getDefaultInstance().getSecID();
                onChanged();
                return this;
            }

            public Builder setSecIDBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                secID_ = value;
                onChanged();
                return this;
            }

            public boolean hasPartyID() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getPartyID() {
                return partyID_;
            }

            /**
             * The value is a primitive, so there is no null check. Any int, including 0, sets bit
             * 0x40 and is then written on serialization.
             */
            public Builder setPartyID(int value) {
                bitField0_ |= 0x00000040;
                partyID_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40 and resets the value to 0, matching initFields.
             */
            public Builder clearPartyID() {
                bitField0_ = (bitField0_ & ~0x00000040);
                partyID_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSecType() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public String getSecType() {
                Object ref = secType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        secType_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSecTypeBytes() {
                Object ref = secType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    secType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets bit 0x80; an explicitly set "E" is still written, unlike the unset default.
             */
            public Builder setSecType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                secType_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80 and restores "E" from the default instance, not an empty string.
             */
            public Builder clearSecType() {
                bitField0_ = (bitField0_ & ~0x00000080);
                secType_ = getDefaultInstance().getSecType();
                onChanged();
                return this;
            }

            /**
             * Raw bytes are stored without UTF-8 validation, as in the other bytes setters.
             */
            public Builder setSecTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                secType_ = value;
                onChanged();
                return this;
            }
        }
    }

    /**
     * Read-only view of the container's repeated list, shared by StockSuggestion and its Builder.
     */
    public interface StockSuggestionOrBuilder
            extends MessageOrBuilder {

        List<StockSuggestionInfo>
        getStockListList();

        StockSuggestionInfo getStockList(int index);

        int getStockListCount();

        List<? extends StockSuggestionInfoOrBuilder>
        getStockListOrBuilderList();

        StockSuggestionInfoOrBuilder getStockListOrBuilder(
                int index);
    }

    /**
     * Immutable container holding an ordered list of StockSuggestionInfo records as repeated field
     * 1.
     */
    public static final class StockSuggestion extends
            GeneratedMessage
            implements StockSuggestionOrBuilder {
        /**
         * Default instance with an empty list; mergeFrom compares against it by identity to skip
         * empty sources.
         */
        private static final StockSuggestion defaultInstance;

        static {
            defaultInstance = new StockSuggestion(true);
            defaultInstance.initFields();
        }

        public static Parser<StockSuggestion> PARSER =
                new AbstractParser<StockSuggestion>() {
                    public StockSuggestion parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new StockSuggestion(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        public static final int STOCKLIST_FIELD_NUMBER = 1;
        /**
         * After construction this is either the shared empty list from initFields or an
         * unmodifiable wrapper, so callers of the getters cannot change it.
         */
        private List<StockSuggestionInfo> stockList_;

        // Use StockSuggestion.newBuilder() to construct.
        private StockSuggestion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private StockSuggestion(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        public static StockSuggestion getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public StockSuggestion getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * mutable_bitField0_ records whether this constructor has allocated its own ArrayList. The
         * list is created on the first tag 10, and each later tag appends one more element,
         * keeping wire order.
         */
        private StockSuggestion(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                stockList_ = new ArrayList<StockSuggestionInfo>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes with StockSuggestionInfo's parser, so a malformed element
                            // fails the whole message.
                            stockList_.add(input.readMessage(StockSuggestionInfo.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is wrapped as unmodifiable only if it was allocated. A message with no
                // elements keeps the empty list from initFields, and a failed parse still leaves a
                // read-only list in the partial message.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    stockList_ = Collections.unmodifiableList(stockList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StockSuggestion.class, StockSuggestion.Builder.class);
        }

        @Override
        public Parser<StockSuggestion> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the internal list itself, which is already unmodifiable, so no copy is made.
         */
        public List<StockSuggestionInfo> getStockListList() {
            return stockList_;
        }

        public List<? extends StockSuggestionInfoOrBuilder>
        getStockListOrBuilderList() {
            return stockList_;
        }

        /**
         * The count is 0 for both a default instance and a parsed message with no tag 10.
         */
        public int getStockListCount() {
            return stockList_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
         */
        public StockSuggestionInfo getStockList(int index) {
            return stockList_.get(index);
        }

        public StockSuggestionInfoOrBuilder getStockListOrBuilder(
                int index) {
            return stockList_.get(index);
        }

        /**
         * Shares the immutable empty list, so messages without elements allocate nothing.
         */
        private void initFields() {
            stockList_ = Collections.emptyList();
        }

        /**
         * Same memoized check as StockSuggestionInfo; the elements are not inspected, and it
         * always returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * getSerializedSize runs first so each element's size is cached before writeMessage writes
         * its length prefix. Elements go out in list order, each as its own field-1 entry, and
         * unknown fields follow last.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            for (int i = 0; i < stockList_.size(); i++) {
                output.writeMessage(1, stockList_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Each element costs its tag, a length varint and its own size. For example, one 6-byte
         * element gives 1 + 1 + 6 = 8 bytes, and an empty list gives just the unknown-field size.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < stockList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, stockList_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static StockSuggestion parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StockSuggestion parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockSuggestion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StockSuggestion parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StockSuggestion parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StockSuggestion parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static StockSuggestion parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StockSuggestion parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static StockSuggestion parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StockSuggestion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(StockSuggestion prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder for the container. The list lives in one of two places: a plain list
         * (stockList_) or, once any nested builder is requested, a RepeatedFieldBuilder
         * (stockListBuilder_). Every method checks which one is active.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements StockSuggestionOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StockSuggestion.class, Builder.class);
            }
            /**
             * Bit 0x01 here does not mean presence: it marks stockList_ as a private ArrayList
             * this builder may modify. A clear bit means the list may be shared and must be copied
             * before any change.
             */
            private int bitField0_;
            /**
             * Starts as the shared empty list with bit 0x01 clear, so the first add copies it into
             * a new ArrayList.
             */
            private List<StockSuggestionInfo> stockList_ =
                    Collections.emptyList();

            /**
             * When non-null, this holds the elements and stockList_ is null; once created, it
             * stays in use except during the empty-builder case in mergeFrom.
             */
            private RepeatedFieldBuilder<
                    StockSuggestionInfo, StockSuggestionInfo.Builder, StockSuggestionInfoOrBuilder> stockListBuilder_;

            // Construct using com.calnetor.bdb.rrp.common.pb.bean.StockSuggestionProto.StockSuggestion.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, the builder starts directly in field-builder
             * mode.
             */
            private void maybeForceBuilderInitialization() {
                if (StockSuggestion.alwaysUseFieldBuilders) {
                    getStockListFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear drops the unknown fields. In list mode the list goes back to the shared
             * empty list with its ownership bit cleared; in field-builder mode the field builder
             * empties itself.
             */
            public Builder clear() {
                super.clear();
                if (stockListBuilder_ == null) {
                    stockList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    stockListBuilder_.clear();
                }
                return this;
            }

            /**
             * Snapshots with buildPartial and merges the result into a fresh builder. The new
             * builder adopts the built list without copying, and copies it on its first change.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return StockSuggestionProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor;
            }

            public StockSuggestion getDefaultInstanceForType() {
                return StockSuggestion.getDefaultInstance();
            }

            /**
             * The container's isInitialized returns true, so build does not throw here.
             */
            public StockSuggestion build() {
                StockSuggestion result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * In list mode an owned list is wrapped as unmodifiable and its ownership bit cleared,
             * so later edits on this builder copy first and never change the built message.
             * from_bitField0_ is not read after this line.
             */
            public StockSuggestion buildPartial() {
                StockSuggestion result = new StockSuggestion(this);
                int from_bitField0_ = bitField0_;
                if (stockListBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        stockList_ = Collections.unmodifiableList(stockList_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.stockList_ = stockList_;
                } else {
                    result.stockList_ = stockListBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof StockSuggestion) {
                    return mergeFrom((StockSuggestion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * In list mode, an empty builder adopts other's immutable list directly with the
             * ownership bit cleared, while a non-empty one copies its own list and appends. For
             * example, [a] merged with [b, c] gives [a, b, c], in that order.
             */
            public Builder mergeFrom(StockSuggestion other) {
                if (other == StockSuggestion.getDefaultInstance()) return this;
                if (stockListBuilder_ == null) {
                    if (!other.stockList_.isEmpty()) {
                        if (stockList_.isEmpty()) {
                            stockList_ = other.stockList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureStockListIsMutable();
                            stockList_.addAll(other.stockList_);
                        }
                        onChanged();
                    }
                } else {
                    // In field-builder mode, an empty field builder is discarded and other's list
                    // adopted as in list mode; a new field builder is recreated only when
                    // alwaysUseFieldBuilders is set. Otherwise the elements are appended.
                    if (!other.stockList_.isEmpty()) {
                        if (stockListBuilder_.isEmpty()) {
                            stockListBuilder_.dispose();
                            stockListBuilder_ = null;
                            stockList_ = other.stockList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            stockListBuilder_ =
                                    StockSuggestion.alwaysUseFieldBuilders ?
                                            getStockListFieldBuilder() : null;
                        } else {
                            stockListBuilder_.addAllMessages(other.stockList_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same partial-merge behaviour as StockSuggestionInfo.Builder: elements parsed before
             * an error are still merged, then the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                StockSuggestion parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StockSuggestion) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: if the list is not owned (bit 0x01 clear), copy it into a new
             * ArrayList and take ownership. Every list-mode change calls this first.
             */
            private void ensureStockListIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    stockList_ = new ArrayList<StockSuggestionInfo>(stockList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Returns a read-only view in list mode; in field-builder mode the list comes from the
             * field builder.
             */
            public List<StockSuggestionInfo> getStockListList() {
                if (stockListBuilder_ == null) {
                    return Collections.unmodifiableList(stockList_);
                } else {
                    return stockListBuilder_.getMessageList();
                }
            }

            public int getStockListCount() {
                if (stockListBuilder_ == null) {
                    return stockList_.size();
                } else {
                    return stockListBuilder_.getCount();
                }
            }

            public StockSuggestionInfo getStockList(int index) {
                if (stockListBuilder_ == null) {
                    return stockList_.get(index);
                } else {
                    return stockListBuilder_.getMessage(index);
                }
            }

            /**
             * The null check exists only in list mode; the index must already exist or the list
             * throws.
             */
            public Builder setStockList(
                    int index, StockSuggestionInfo value) {
                if (stockListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockListIsMutable();
                    stockList_.set(index, value);
                    onChanged();
                } else {
                    stockListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue is built at this moment, so later edits to that builder are not
             * reflected in the list.
             */
            public Builder setStockList(
                    int index, StockSuggestionInfo.Builder builderForValue) {
                if (stockListBuilder_ == null) {
                    ensureStockListIsMutable();
                    stockList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    stockListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends to the end; null is rejected in list mode.
             */
            public Builder addStockList(StockSuggestionInfo value) {
                if (stockListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockListIsMutable();
                    stockList_.add(value);
                    onChanged();
                } else {
                    stockListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the count to
             * append.
             */
            public Builder addStockList(
                    int index, StockSuggestionInfo value) {
                if (stockListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockListIsMutable();
                    stockList_.add(index, value);
                    onChanged();
                } else {
                    stockListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Appends a snapshot of builderForValue taken now.
             */
            public Builder addStockList(
                    StockSuggestionInfo.Builder builderForValue) {
                if (stockListBuilder_ == null) {
                    ensureStockListIsMutable();
                    stockList_.add(builderForValue.build());
                    onChanged();
                } else {
                    stockListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStockList(
                    int index, StockSuggestionInfo.Builder builderForValue) {
                if (stockListBuilder_ == null) {
                    ensureStockListIsMutable();
                    stockList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    stockListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Takes ownership of the list, then appends the values in iteration order.
             */
            public Builder addAllStockList(
                    Iterable<? extends StockSuggestionInfo> values) {
                if (stockListBuilder_ == null) {
                    ensureStockListIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, stockList_);
                    onChanged();
                } else {
                    stockListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Restores the shared empty list and clears the ownership bit, so the next add
             * allocates a new list.
             */
            public Builder clearStockList() {
                if (stockListBuilder_ == null) {
                    stockList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    stockListBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes by index and shifts later elements left; an out-of-range index throws.
             */
            public Builder removeStockList(int index) {
                if (stockListBuilder_ == null) {
                    ensureStockListIsMutable();
                    stockList_.remove(index);
                    onChanged();
                } else {
                    stockListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Calling this switches the builder into field-builder mode for the rest of its life;
             * edits on the returned builder change element index directly.
             */
            public StockSuggestionInfo.Builder getStockListBuilder(
                    int index) {
                return getStockListFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored message in list mode; in field-builder mode it may return a live
             * nested builder instead.
             */
            public StockSuggestionInfoOrBuilder getStockListOrBuilder(
                    int index) {
                if (stockListBuilder_ == null) {
                    return stockList_.get(index);
                } else {
                    return stockListBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends StockSuggestionInfoOrBuilder>
            getStockListOrBuilderList() {
                if (stockListBuilder_ != null) {
                    return stockListBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(stockList_);
                }
            }

            /**
             * Appends a new element starting from StockSuggestionInfo defaults (secType "E") and
             * returns its builder for in-place edits; this also switches to field-builder mode.
             */
            public StockSuggestionInfo.Builder addStockListBuilder() {
                return getStockListFieldBuilder().addBuilder(
                        StockSuggestionInfo.getDefaultInstance());
            }

            public StockSuggestionInfo.Builder addStockListBuilder(
                    int index) {
                return getStockListFieldBuilder().addBuilder(
                        index, StockSuggestionInfo.getDefaultInstance());
            }

            /**
             * Switches to field-builder mode and exposes one builder per element.
             */
            public List<StockSuggestionInfo.Builder>
            getStockListBuilderList() {
                return getStockListFieldBuilder().getBuilderList();
            }

            /**
             * On first use, the current list is handed over along with its ownership bit (so a
             * shared list is copied before any change), the parent for change notifications and
             * the clean flag; stockList_ is then set to null so only one place holds the elements.
             */
            private RepeatedFieldBuilder<
                    StockSuggestionInfo, StockSuggestionInfo.Builder, StockSuggestionInfoOrBuilder> getStockListFieldBuilder() {
                if (stockListBuilder_ == null) {
                    stockListBuilder_ = new RepeatedFieldBuilder<
                            StockSuggestionInfo, StockSuggestionInfo.Builder, StockSuggestionInfoOrBuilder>(
                            stockList_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    stockList_ = null;
                }
                return stockListBuilder_;
            }
        }
    }

    /**
     * File-level descriptor, set by the assigner during the static initializer below.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Per-message descriptors and accessor tables. They are null until the static initializer at
     * the end of this class runs, and getDescriptor and internalGetFieldAccessorTable on both
     * messages read them.
     */
    private static Descriptors.Descriptor
            internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_fieldAccessorTable;

    /**
     * Assigned inside the assigner callback when internalBuildGeneratedFileFrom runs.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized form of the file's schema, split into string chunks that are joined and
        // parsed when the descriptor is built.
        String[] descriptorData = {
                "\n\025StockSuggestion.proto\022\036com.calnetor.bdb" +
                        ".rrp.common.pb\"\254\001\n\023StockSuggestionInfo\022\024" +
                        "\n\014tickerSymbol\030\001 \001(\t\022\021\n\tstockName\030\002 \001(\t\022" +
                        "\020\n\010listDate\030\003 \001(\t\022\022\n\nlistStatus\030\004 \001(\t\022\022" +
                        "\n\nexchangeCD\030\005 \001(\t\022\r\n\005secID\030\006 \001(\t\022\017\n\007par",
                "tyID\030\007 \001(\005\022\022\n\007secType\030\010 \001(\t:\001E\"Y\n\017Stock" +
                        "Suggestion\022F\n\tstockList\030\001 \003(\0132" +
                        "3.com.calnetor.bdb.rrp.common.pb.StockSug" +
                        "gestionInfoB;\n#com.calnetor.bdb.rrp.common" +
                        ".pb.beanB\024StockSuggestionProto"
        };
        // Stores the built root descriptor in the static field. Returning null means no extension
        // registry needs to be filled in.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty array means the schema depends on no other descriptor files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        // Index 0 must be StockSuggestionInfo and index 1 StockSuggestion, matching the order of
        // message types in the serialized schema; swapping them would bind the wrong descriptors.
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are matched to methods by prefix (getTickerSymbol, setTickerSymbol,
        // hasTickerSymbol and so on), and their order must match field order 1 to 8.
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestionInfo_descriptor,
                new String[]{"TickerSymbol", "StockName", "ListDate", "ListStatus", "ExchangeCD", "SecID", "PartyID", "SecType",});
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // "StockList" resolves to the repeated accessors such as getStockListList,
        // getStockListCount and addStockList.
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_calnetor_bdb_rrp_common_pb_StockSuggestion_descriptor,
                new String[]{"StockList",});
    }
}
