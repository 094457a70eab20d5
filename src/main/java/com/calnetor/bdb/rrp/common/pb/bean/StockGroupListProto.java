/*
 * Defines an immutable Protocol Buffers message that holds a repeated list of stock-group messages
 * and an optional int32 total count, along with its mutable Builder and the file descriptor that
 * drives reflection. Bytes come in through PARSER, whose constructor reads tags into the list and
 * the count. They go out through writeTo, which relies on getSerializedSize having memoized sizes
 * first. Builders keep values either in a plain copy-on-write list or, once a nested builder is
 * requested, in a RepeatedFieldBuilderV3, and buildPartial hands that list to a new message.
 * Presence of totalCount is tracked by bit flags whose positions differ between the message and
 * the builder.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class StockGroupListProto {

    private StockGroupListProto() {}

    /**
     * Leaves the registry unchanged; nothing is registered here.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {}

    /**
     * Read accessors shared by the message and its Builder, so code can read from either one
     * without building first.
     */
    public interface StockGroupListOrBuilder extends MessageOrBuilder {
        List<StockGroupProto.StockGroup> getStockGroupList();
        StockGroupProto.StockGroup getStockGroup(int index);
        int getStockGroupCount();
        List<? extends StockGroupProto.StockGroupOrBuilder> getStockGroupOrBuilderList();

        StockGroupProto.StockGroupOrBuilder getStockGroupOrBuilder(int index);

        /**
         * <code>optional int32 totalCount = 2;</code>
         */
        boolean hasTotalCount();
        /**
         * <code>optional int32 totalCount = 2;</code>
         */
        int getTotalCount();
    }

    /**
     * Once the constructor or buildPartial has filled it, the list, the presence bit and the count
     * are not changed again by any method of this class.
     */
    public static final class StockGroupList extends GeneratedMessage implements StockGroupListOrBuilder {

        /**
         * Used by buildPartial, which fills the fields after this returns; only the unknown fields
         * are taken from the builder here.
         */
        private StockGroupList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance, whose fields are set by initFields in the static
         * block.
         */
        private StockGroupList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final StockGroupList defaultInstance;
        public static StockGroupList getDefaultInstance() {
            return defaultInstance;
        }

        public StockGroupList getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField rejects a tag. Tag
         * 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested StockGroup. Tag
         * 16 is field 2 with wire type 0 (2 << 3 | 0), a varint count. If the count appears twice,
         * the last value read wins.
         */
        private StockGroupList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local bit 0x1 records that this constructor has swapped the shared empty list for
            // its own ArrayList, so the list is allocated only at the first element and wrapped in
            // finally only if it was created.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any other tag, including field numbers this message does not know,
                            // is kept in unknownFields and written back out unchanged by writeTo.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                stockGroup_ = new java.util.ArrayList<StockGroupProto.StockGroup>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            stockGroup_.add(input.readMessage(StockGroupProto.StockGroup.PARSER, extensionRegistry));
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000001;
                            totalCount_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom recover what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the unfinished message attached above also gets an
                // unmodifiable list and built unknown fields.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    stockGroup_ = java.util.Collections.unmodifiableList(stockGroup_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return StockGroupListProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor;
        }

        /**
         * Binds the reflective accessors to the message and Builder classes on first use; later
         * calls reuse them.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return StockGroupListProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StockGroupList.class, StockGroupList.Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload delegates here; parsePartialFrom
         * skips the initialization check that AbstractParser's parseFrom adds on top.
         */
        public static Parser<StockGroupList> PARSER =
                new AbstractParser<StockGroupList>() {
                    public StockGroupList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new StockGroupList(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<StockGroupList> getParserForType() {
            return PARSER;
        }

        public static final int STOCKGROUP_FIELD_NUMBER = 1;
        private List<StockGroupProto.StockGroup> stockGroup_;
        /**
         * Returns the internal list itself, not a copy.
         */
        public List<StockGroupProto.StockGroup> getStockGroupList() {
            return stockGroup_;
        }
        public List<? extends StockGroupProto.StockGroupOrBuilder>
        getStockGroupOrBuilderList() {
            return stockGroup_;
        }
        public int getStockGroupCount() {
            return stockGroup_.size();
        }
        /**
         * List.get throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
         */
        public StockGroupProto.StockGroup getStockGroup(int index) {
            return stockGroup_.get(index);
        }
        public StockGroupProto.StockGroupOrBuilder getStockGroupOrBuilder(
                int index) {
            return stockGroup_.get(index);
        }

        public static final int TOTALCOUNT_FIELD_NUMBER = 2;
        private int totalCount_;
        /**
         * Message bit 0x1 marks totalCount as present. getTotalCount returns 0 when the field is
         * absent, so only this method tells an explicit 0 apart from no value.
         */
        public boolean hasTotalCount() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getTotalCount() {
            return totalCount_;
        }

        /**
         * In the message only bit 0x1 (totalCount present) is used; the list needs no flag because
         * an empty list stands for absence.
         */
        private int bitField0_;
        /**
         * Gives every field its default before parsing and for the default instance, so an empty
         * message has an empty list rather than null.
         */
        private void initFields() {
            stockGroup_ = java.util.Collections.emptyList();
            totalCount_ = 0;
        }
        /**
         * -1 means not yet computed and 1 means initialized. With no required fields the answer is
         * always true, so the cache only saves repeating the check.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * getSerializedSize is called first so that the sizes of this message and of each nested
         * group are memoized before writeMessage writes their length prefixes. Output order is the
         * field 1 entries in list order, then field 2, then unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            for (int i = 0; i < stockGroup_.size(); i++) {
                output.writeMessage(1, stockGroup_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(2, totalCount_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Caching holds because no method changes the message after construction; -1 marks a size
         * not yet computed.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: for one group whose encoding is 5 bytes and a totalCount of 3, the group
            // costs 1 tag byte + 1 length byte + 5 = 7 and the count costs 1 + 1 = 2, giving 9
            // plus any unknown fields. A negative count is sign-extended and costs 1 + 10 bytes.
            size = 0;
            for (int i = 0; i < stockGroup_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, stockGroup_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(2, totalCount_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization goes through the superclass replacement object rather than through
         * default field serialization.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static StockGroupList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StockGroupList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StockGroupList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StockGroupList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StockGroupList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static StockGroupList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, so it pairs with writeDelimitedTo and can read
         * several messages one after another from the same stream.
         */
        public static StockGroupList parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static StockGroupList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static StockGroupList parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static StockGroupList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from defaults. newBuilder(prototype) and toBuilder copy a message in through
         * mergeFrom, which shares its list until the builder first edits it.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder(StockGroupList prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used when this message is nested in another builder, so changes are reported to that
         * parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Builder bit 0x1 means stockGroup_ is a private ArrayList that may be edited in place,
         * and bit 0x2 means totalCount was set. At most one of stockGroup_ and stockGroupBuilder_
         * holds the list: once the field builder exists, stockGroup_ is null and every list method
         * goes through stockGroupBuilder_.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements StockGroupListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return StockGroupListProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return StockGroupListProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StockGroupList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When alwaysUseFieldBuilders is set, the field builder is created up front, so the
             * plain-list branches of the accessors are not taken.
             */
            private void maybeForceBuilderInitialization() {
                if (StockGroupList.alwaysUseFieldBuilders) {
                    getStockGroupFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                // Either falls back to the shared empty list and clears bit 0x1, or empties the
                // field builder, which stays in place.
                if (stockGroupBuilder_ == null) {
                    stockGroup_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    stockGroupBuilder_.clear();
                }
                totalCount_ = 0;
                // Clearing bit 0x2 makes hasTotalCount false again.
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Copies through a partial build, so the clone and this builder share the frozen list
             * until one of them edits it and makes its own copy.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return StockGroupListProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor;
            }

            public StockGroupList getDefaultInstanceForType() {
                return StockGroupList.getDefaultInstance();
            }

            /**
             * StockGroupList.isInitialized always returns true, so this never throws and acts like
             * buildPartial.
             */
            public StockGroupList build() {
                StockGroupList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public StockGroupList buildPartial() {
                StockGroupList result = new StockGroupList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (stockGroupBuilder_ == null) {
                    // Wrapping the list and clearing bit 0x1 freezes it for the new message; a
                    // later edit through this builder copies it first in
                    // ensureStockGroupIsMutable, so the built message's list is not changed.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        stockGroup_ = java.util.Collections.unmodifiableList(stockGroup_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.stockGroup_ = stockGroup_;
                } else {
                    result.stockGroup_ = stockGroupBuilder_.build();
                }
                // Builder bit 0x2 becomes message bit 0x1. For example, builder bitField0_ 0x3
                // (private list, count set) gives message bitField0_ 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // totalCount_ is copied even when unset, in which case it holds 0 from clear or
                // field initialization.
                result.totalCount_ = totalCount_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Other message types are merged field by field through the superclass's reflective
             * path.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof StockGroupList) {
                    return mergeFrom((StockGroupList)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StockGroupList other) {
                // Merging the default instance changes nothing, so the method returns at once.
                if (other == StockGroupList.getDefaultInstance()) return this;
                if (stockGroupBuilder_ == null) {
                    if (!other.stockGroup_.isEmpty()) {
                        // If this builder's list is empty, other's list is shared rather than
                        // copied, and bit 0x1 is cleared so that any later edit copies it first.
                        // Otherwise other's items are appended after this builder's own.
                        if (stockGroup_.isEmpty()) {
                            stockGroup_ = other.stockGroup_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureStockGroupIsMutable();
                            stockGroup_.addAll(other.stockGroup_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.stockGroup_.isEmpty()) {
                        // An empty field builder is discarded so that other's list can be shared
                        // the same way; a new one is made only when alwaysUseFieldBuilders
                        // requires it.
                        if (stockGroupBuilder_.isEmpty()) {
                            stockGroupBuilder_.dispose();
                            stockGroupBuilder_ = null;
                            stockGroup_ = other.stockGroup_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            stockGroupBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getStockGroupFieldBuilder() : null;
                        } else {
                            stockGroupBuilder_.addAllMessages(other.stockGroup_);
                        }
                    }
                }
                // Only a set totalCount overwrites this builder's value; an unset one leaves the
                // current value as it is.
                if (other.hasTotalCount()) {
                    setTotalCount(other.getTotalCount());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StockGroupList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StockGroupList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs in finally, so on a parse error the fields read before the error are
                    // still merged into this builder before the exception propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder bits: 0x1 means stockGroup_ is a private mutable list, and 0x2 means
             * totalCount is set.
             */
            private int bitField0_;

            private List<StockGroupProto.StockGroup> stockGroup_ = java.util.Collections.emptyList();
            /**
             * Copy-on-write: the first edit after sharing or building copies the list into a fresh
             * ArrayList, and later edits reuse that copy while bit 0x1 stays set.
             */
            private void ensureStockGroupIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    stockGroup_ = new java.util.ArrayList<StockGroupProto.StockGroup>(stockGroup_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created lazily by getStockGroupFieldBuilder; while it is null, the list lives in
             * stockGroup_.
             */
            private RepeatedFieldBuilderV3<
                    StockGroupProto.StockGroup, StockGroupProto.StockGroup.Builder, StockGroupProto.StockGroupOrBuilder> stockGroupBuilder_;

            /**
             * The plain list is wrapped so callers cannot change the builder's contents through
             * the returned view.
             */
            public List<StockGroupProto.StockGroup> getStockGroupList() {
                if (stockGroupBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(stockGroup_);
                } else {
                    return stockGroupBuilder_.getMessageList();
                }
            }
            public int getStockGroupCount() {
                if (stockGroupBuilder_ == null) {
                    return stockGroup_.size();
                } else {
                    return stockGroupBuilder_.getCount();
                }
            }
            public StockGroupProto.StockGroup getStockGroup(int index) {
                if (stockGroupBuilder_ == null) {
                    return stockGroup_.get(index);
                } else {
                    return stockGroupBuilder_.getMessage(index);
                }
            }
            /**
             * Replaces the element at index; List.set throws IndexOutOfBoundsException for an
             * index outside 0 to count minus 1, and the plain-list branch rejects null.
             */
            public Builder setStockGroup(
                    int index, StockGroupProto.StockGroup value) {
                if (stockGroupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockGroupIsMutable();
                    stockGroup_.set(index, value);
                    onChanged();
                } else {
                    stockGroupBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * Stores the result of builderForValue.build(), so later changes to builderForValue do
             * not reach this list.
             */
            public Builder setStockGroup(
                    int index, StockGroupProto.StockGroup.Builder builderForValue) {
                if (stockGroupBuilder_ == null) {
                    ensureStockGroupIsMutable();
                    stockGroup_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    stockGroupBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends to the end; on the plain-list path a null value throws NullPointerException
             * before the list is touched.
             */
            public Builder addStockGroup(StockGroupProto.StockGroup value) {
                if (stockGroupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockGroupIsMutable();
                    stockGroup_.add(value);
                    onChanged();
                } else {
                    stockGroupBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * Inserts at index and shifts later elements up; an index equal to the count appends.
             */
            public Builder addStockGroup(
                    int index, StockGroupProto.StockGroup value) {
                if (stockGroupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStockGroupIsMutable();
                    stockGroup_.add(index, value);
                    onChanged();
                } else {
                    stockGroupBuilder_.addMessage(index, value);
                }
                return this;
            }
            public Builder addStockGroup(
                    StockGroupProto.StockGroup.Builder builderForValue) {
                if (stockGroupBuilder_ == null) {
                    ensureStockGroupIsMutable();
                    stockGroup_.add(builderForValue.build());
                    onChanged();
                } else {
                    stockGroupBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addStockGroup(
                    int index, StockGroupProto.StockGroup.Builder builderForValue) {
                if (stockGroupBuilder_ == null) {
                    ensureStockGroupIsMutable();
                    stockGroup_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    stockGroupBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends the elements of values in iteration order after the existing ones.
             */
            public Builder addAllStockGroup(
                    Iterable<? extends StockGroupProto.StockGroup> values) {
                if (stockGroupBuilder_ == null) {
                    ensureStockGroupIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, stockGroup_);
                    onChanged();
                } else {
                    stockGroupBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * Switches back to the shared empty list rather than clearing in place, because the
             * current list may be shared with a built message.
             */
            public Builder clearStockGroup() {
                if (stockGroupBuilder_ == null) {
                    stockGroup_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    stockGroupBuilder_.clear();
                }
                return this;
            }
            /**
             * Later elements shift down by one place.
             */
            public Builder removeStockGroup(int index) {
                if (stockGroupBuilder_ == null) {
                    ensureStockGroupIsMutable();
                    stockGroup_.remove(index);
                    onChanged();
                } else {
                    stockGroupBuilder_.remove(index);
                }
                return this;
            }
            /**
             * Requesting a nested builder moves the field into stockGroupBuilder_, and edits made
             * through the returned builder appear in this builder.
             */
            public StockGroupProto.StockGroup.Builder getStockGroupBuilder(
                    int index) {
                return getStockGroupFieldBuilder().getBuilder(index);
            }
            public StockGroupProto.StockGroupOrBuilder getStockGroupOrBuilder(
                    int index) {
                if (stockGroupBuilder_ == null) {
                    return stockGroup_.get(index);  } else {
                    return stockGroupBuilder_.getMessageOrBuilder(index);
                }
            }
            public List<? extends StockGroupProto.StockGroupOrBuilder>
            getStockGroupOrBuilderList() {
                if (stockGroupBuilder_ != null) {
                    return stockGroupBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(stockGroup_);
                }
            }
            /**
             * Appends an element that starts as the default StockGroup and returns its builder for
             * filling in.
             */
            public StockGroupProto.StockGroup.Builder addStockGroupBuilder() {
                return getStockGroupFieldBuilder().addBuilder(
                        StockGroupProto.StockGroup.getDefaultInstance());
            }
            public StockGroupProto.StockGroup.Builder addStockGroupBuilder(
                    int index) {
                return getStockGroupFieldBuilder().addBuilder(
                        index, StockGroupProto.StockGroup.getDefaultInstance());
            }
            public List<StockGroupProto.StockGroup.Builder>
            getStockGroupBuilderList() {
                return getStockGroupFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    StockGroupProto.StockGroup, StockGroupProto.StockGroup.Builder, StockGroupProto.StockGroupOrBuilder>
            getStockGroupFieldBuilder() {
                if (stockGroupBuilder_ == null) {
                    // Passes the current list and whether it is privately owned (bit 0x1), so the
                    // field builder copies the list before editing only when it is shared; isClean
                    // passes this builder's change-notification state.
                    stockGroupBuilder_ = new RepeatedFieldBuilderV3<
                            StockGroupProto.StockGroup, StockGroupProto.StockGroup.Builder, StockGroupProto.StockGroupOrBuilder>(
                            stockGroup_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // Nulling the list leaves the field builder as its only holder, which is why
                    // every accessor checks stockGroupBuilder_ first.
                    stockGroup_ = null;
                }
                return stockGroupBuilder_;
            }

            private int totalCount_ ;
            public boolean hasTotalCount() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public int getTotalCount() {
                return totalCount_;
            }
            /**
             * Sets bit 0x2, so the value is written even when it is 0.
             */
            public Builder setTotalCount(int value) {
                bitField0_ |= 0x00000002;
                totalCount_ = value;
                onChanged();
                return this;
            }
            /**
             * Clearing bit 0x2 and resetting to 0 leaves the field out of the encoding.
             */
            public Builder clearTotalCount() {
                bitField0_ = (bitField0_ & ~0x00000002);
                totalCount_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // The default instance uses the constructor that sets no fields, so initFields must
            // run here to give it an empty list and a count of 0.
            defaultInstance = new StockGroupList(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Descriptor and accessor table for the message, filled in by the static block below and read
     * by getDescriptor and internalGetFieldAccessorTable of both classes.
     */
    private static final Descriptors.Descriptor
            internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Set by the assigner callback while the static block builds the file descriptor.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor data for the file, built below with the StockGroup file's
        // descriptor as its dependency.
        String[] descriptorData = {
                "\n\024StockGroupList.proto\022\036com.calnetor.bdb" +
                        ".rrp.common.pb\032\020StockGroup.proto\"d\n\016Stoc" +
                        "kGroupList\022>\n\nstockGroup\030\001 \003(\0132*.com.cal" +
                        "netor.bdb.rrp.common.pb.StockGroup\022\022\n\ntot" +
                        "alCount\030\002 \001(\005B:\n#com.calnetor.bdb.rrp.com" +
                        "mon.pb.beanB\023StockGroupListProto"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Storing the root here is what makes getDescriptor() usable in the lines
                        // that follow.
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                StockGroupProto.getDescriptor(),
                        }, assigner);
        // Message type 0 of the file descriptor is taken as this message's descriptor.
        internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names "StockGroup" and "TotalCount" are matched to the get, set and has methods of
        // the message and Builder when ensureFieldAccessorsInitialized first runs, which enables
        // reflective access.
        internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_calnetor_bdb_rrp_common_pb_StockGroupList_descriptor,
                new String[] { "StockGroup", "TotalCount", });
        StockGroupProto.getDescriptor();
    }
}
