/*
 * Defines two immutable protocol-buffer message types with their builders, parsers and reflection
 * metadata: SelfDefSearchResList holds a repeated list of ChannelSearchRes entries and an optional
 * int count, and each ChannelSearchRes holds an optional channel string, an optional Category enum
 * and an optional int subcount. Data reaches a message either from bytes, through a PARSER whose
 * private stream constructor reads tagged fields, or from a Builder whose buildPartial copies its
 * fields into a new instance. Each message records field presence in a private bitField0_ bit
 * mask, which writeTo and getSerializedSize consult so that only set fields are written. The outer
 * class's static initializer builds the file descriptor and the field accessor tables that every
 * getDescriptor and internalGetFieldAccessorTable in the nested types read.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the two message types and their shared descriptor state; it only carries static
 * members and cannot be instantiated.
 */
public final class SelfDefSearchResListProto {

    /**
     * Private so that no instance of the holder can be created; all access goes through static
     * members and nested types.
     */
    private SelfDefSearchResListProto() {
    }

    /**
     * Left empty because the descriptor defines no extensions, so there is nothing to add to the
     * given registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the SelfDefSearchResList message and its Builder, so callers can
     * read the list and the count from either without caring which one they hold.
     */
    public interface SelfDefSearchResListOrBuilder extends MessageOrBuilder {

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        java.util.List<SelfDefSearchResList.ChannelSearchRes>
        getChannelSearchResList();

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        SelfDefSearchResList.ChannelSearchRes getChannelSearchRes(int index);

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        int getChannelSearchResCount();

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        java.util.List<? extends SelfDefSearchResList.ChannelSearchResOrBuilder>
        getChannelSearchResOrBuilderList();

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        SelfDefSearchResList.ChannelSearchResOrBuilder getChannelSearchResOrBuilder(
                int index);

        /**
         * <code>optional int32 count = 2;</code>
         */
        boolean hasCount();

        /**
         * <code>optional int32 count = 2;</code>
         */
        int getCount();
    }

    /**
     * Immutable message holding the channelSearchRes list (field 1) and the optional count (field
     * 2); instances come from the Builder, from PARSER, or from the shared default instance.
     */
    public static final class SelfDefSearchResList extends
            GeneratedMessage implements SelfDefSearchResListOrBuilder {
        // Use SelfDefSearchResList.newBuilder() to construct.
        private SelfDefSearchResList(GeneratedMessage.Builder<?> builder) {
            // Lets the parent store the builder-level state it keeps, such as its parent link for
            // change notification.
            super(builder);
            // Takes the builder's unknown fields so that data not covered by this schema survives
            // a build.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static initializer to create the default instance; the flag is ignored,
         * and field defaults are filled in afterwards by initFields.
         */
        private SelfDefSearchResList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance with every field at its default and no presence bits set; assigned
         * once in the static block at the end of this class.
         */
        private static final SelfDefSearchResList defaultInstance;

        public static SelfDefSearchResList getDefaultInstance() {
            return defaultInstance;
        }

        public SelfDefSearchResList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fields read from the wire that this schema does not know, kept so that writeTo emits
         * them again unchanged.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream by reading tags until the end of input or an
         * end-group tag, filling fields as it goes; PARSER is the only caller.
         */
        private SelfDefSearchResList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets defaults first, so any field absent from the input keeps its default value: an
            // empty list and a count of 0.
            initFields();
            // Local bit 0x1 records that this constructor has replaced the default empty list with
            // its own ArrayList, which must be frozen in the finally block.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type, so 10 is
                    // field 1 length-delimited, 16 is field 2 varint, and 0 means the input has
                    // ended.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is returned at end of input, so the loop stops normally here.
                        case 0:
                            done = true;
                            break;
                        // Where default sits among the cases does not change matching; any tag not
                        // handled below is kept in unknownFields, and a false return, given for an
                        // end-group tag, ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each occurrence of field 1 adds one ChannelSearchRes, so a list of three
                        // entries arrives as three separate tag-10 records in wire order.
                        case 10: {
                            // On the first entry the immutable empty list from initFields is
                            // swapped for a growable ArrayList; later entries reuse it.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                channelSearchRes_ = new ArrayList<SelfDefSearchResList.ChannelSearchRes>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            channelSearchRes_.add(input.readMessage(SelfDefSearchResList.ChannelSearchRes.PARSER, extensionRegistry));
                            break;
                        }
                        // Field 2 is a varint; if the tag appears more than once, the last value
                        // read wins and the presence bit stays set.
                        case 16: {
                            bitField0_ |= 0x00000001;
                            count_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that a caller such as Builder.mergeFrom
                // can still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are rewrapped as InvalidProtocolBufferException so the parser's
                // callers deal with one exception type, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message handed out through
                // an exception exposes only an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    channelSearchRes_ = Collections.unmodifiableList(channelSearchRes_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Message descriptor taken from the outer class's static state, which is set up when the
         * outer class initializes.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor;
        }

        /**
         * Binds the shared accessor table to this class and its Builder on first use, enabling
         * reflective get, set and has by field name.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SelfDefSearchResList.class, SelfDefSearchResList.Builder.class);
        }

        /**
         * Parser used by every static parseFrom overload; parsePartialFrom simply runs the stream
         * constructor, leaving initialization checks to the calling parse methods of
         * AbstractParser.
         */
        public static Parser<SelfDefSearchResList> PARSER =
                new AbstractParser<SelfDefSearchResList>() {
                    public SelfDefSearchResList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new SelfDefSearchResList(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<SelfDefSearchResList> getParserForType() {
            return PARSER;
        }

        /**
         * Read-only view shared by ChannelSearchRes and its Builder, covering the channel text and
         * bytes, the category and the subcount.
         */
        public interface ChannelSearchResOrBuilder extends MessageOrBuilder {

            /**
             * <code>optional string channel = 1;</code>
             */
            boolean hasChannel();

            /**
             * <code>optional string channel = 1;</code>
             */
            String getChannel();

            /**
             * <code>optional string channel = 1;</code>
             */
            ByteString
            getChannelBytes();

            /**
             * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
             */
            boolean hasCategory();

            /**
             * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
             */
            SelfDefSearchResList.ChannelSearchRes.Category getCategory();

            /**
             * <code>optional int32 subcount = 3;</code>
             */
            boolean hasSubcount();

            /**
             * <code>optional int32 subcount = 3;</code>
             */
            int getSubcount();
        }

        /**
         * Immutable message for one entry of the list: channel (field 1), category (field 2) and
         * subcount (field 3), each optional with its own presence bit.
         */
        public static final class ChannelSearchRes extends
                GeneratedMessage implements ChannelSearchResOrBuilder {
            // Use ChannelSearchRes.newBuilder() to construct.
            private ChannelSearchRes(GeneratedMessage.Builder<?> builder) {
                super(builder);
                this.unknownFields = builder.getUnknownFields();
            }

            private ChannelSearchRes(boolean noInit) {
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            private static final ChannelSearchRes defaultInstance;

            public static ChannelSearchRes getDefaultInstance() {
                return defaultInstance;
            }

            public ChannelSearchRes getDefaultInstanceForType() {
                return defaultInstance;
            }

            private final UnknownFieldSet unknownFields;

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Parses one ChannelSearchRes with the same tag loop as the outer message; here tag 10
             * is the channel, 16 the category and 24 the subcount.
             */
            private ChannelSearchRes(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                initFields();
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
                            // The channel is kept as raw bytes and only decoded to a String on the
                            // first getChannel call, so parsing does no UTF-8 work.
                            case 10: {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000001;
                                channel_ = bs;
                                break;
                            }
                            case 16: {
                                // The raw number is read first so that a value outside the
                                // Category enum can still be preserved.
                                int rawValue = input.readEnum();
                                SelfDefSearchResList.ChannelSearchRes.Category value = SelfDefSearchResList.ChannelSearchRes.Category.valueOf(rawValue);
                                // A number with no Category constant, such as 7, goes into the
                                // unknown fields as varint field 2; category_ then stays STOCK and
                                // hasCategory reports false, while writeTo still emits the 7
                                // through the unknown fields.
                                if (value == null) {
                                    unknownFields.mergeVarintField(2, rawValue);
                                } else {
                                    bitField0_ |= 0x00000002;
                                    category_ = value;
                                }
                                break;
                            }
                            // Tag 24 is field 3 with varint wire type; a repeated occurrence
                            // overwrites the earlier subcount.
                            case 24: {
                                bitField0_ |= 0x00000004;
                                subcount_ = input.readInt32();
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
                    // Unknown fields are finalized even when parsing fails, so the partial message
                    // attached to the exception is complete in that respect.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SelfDefSearchResList.ChannelSearchRes.class, SelfDefSearchResList.ChannelSearchRes.Builder.class);
            }

            public static Parser<ChannelSearchRes> PARSER =
                    new AbstractParser<ChannelSearchRes>() {
                        public ChannelSearchRes parsePartialFrom(
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException {
                            return new ChannelSearchRes(input, extensionRegistry);
                        }
                    };

            @Override
            public Parser<ChannelSearchRes> getParserForType() {
                return PARSER;
            }

            /**
             * Protobuf enum {@code com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category}
             */
            public enum Category
                    implements ProtocolMessageEnum {
                /**
                 * <code>STOCK = 1;</code>
                 */
                STOCK(0, 1),
                /**
                 * <code>INDUSTRY = 2;</code>
                 */
                INDUSTRY(1, 2),
                /**
                 * <code>THEME = 3;</code>
                 */
                THEME(2, 3),
                /**
                 * <code>SELFDEFINED = 4;</code>
                 */
                SELFDEFINED(3, 4),
                /**
                 * Each constant carries two numbers: its position among the descriptor's values
                 * (index) and its wire number (value), so THEME has index 2 and wire number 3.
                 */
                ;

                /**
                 * <code>STOCK = 1;</code>
                 */
                public static final int STOCK_VALUE = 1;
                /**
                 * <code>INDUSTRY = 2;</code>
                 */
                public static final int INDUSTRY_VALUE = 2;
                /**
                 * <code>THEME = 3;</code>
                 */
                public static final int THEME_VALUE = 3;
                /**
                 * <code>SELFDEFINED = 4;</code>
                 */
                public static final int SELFDEFINED_VALUE = 4;


                /**
                 * Returns the wire number, not the position: INDUSTRY gives 2 while its index is
                 * 1.
                 */
                public final int getNumber() {
                    return value;
                }

                /**
                 * Maps a wire number back to a constant, returning null for any number other than
                 * 1 to 4; the parser relies on that null to route unknown numbers into the unknown
                 * fields.
                 */
                public static Category valueOf(int value) {
                    switch (value) {
                        case 1:
                            return STOCK;
                        case 2:
                            return INDUSTRY;
                        case 3:
                            return THEME;
                        case 4:
                            return SELFDEFINED;
                        default:
                            return null;
                    }
                }

                /**
                 * Exposes the number-to-constant lookup in the form the protobuf runtime asks for.
                 */
                public static Internal.EnumLiteMap<Category>
                internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Delegates to valueOf(int), so lookups by the runtime give the same null for
                 * unknown numbers.
                 */
                private static Internal.EnumLiteMap<Category>
                        internalValueMap =
                        new Internal.EnumLiteMap<Category>() {
                            public Category findValueByNumber(int number) {
                                return Category.valueOf(number);
                            }
                        };

                /**
                 * Looks up this constant's descriptor by its position among the enum's values,
                 * which is why index starts at 0 while the wire numbers start at 1.
                 */
                public final Descriptors.EnumValueDescriptor
                getValueDescriptor() {
                    return getDescriptor().getValues().get(index);
                }

                public final Descriptors.EnumDescriptor
                getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * Category is the first and only enum type nested in ChannelSearchRes, hence
                 * position 0.
                 */
                public static final Descriptors.EnumDescriptor
                getDescriptor() {
                    return SelfDefSearchResList.ChannelSearchRes.getDescriptor().getEnumTypes().get(0);
                }

                /**
                 * Cached copy of values() so valueOf(descriptor) can index it without copying the
                 * array on every call.
                 */
                private static final Category[] VALUES = values();

                /**
                 * Maps a descriptor back to a constant by position; a descriptor belonging to
                 * another enum type is rejected with IllegalArgumentException rather than mapped
                 * by accident.
                 */
                public static Category valueOf(
                        Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException(
                                "EnumValueDescriptor is not for this type.");
                    }
                    return VALUES[desc.getIndex()];
                }

                /**
                 * Position in the descriptor's value list; it matches the ordinal here because the
                 * constants are declared in descriptor order.
                 */
                private final int index;
                private final int value;

                private Category(int index, int value) {
                    this.index = index;
                    this.value = value;
                }
            }

            /**
             * Presence mask: 0x1 for channel, 0x2 for category, 0x4 for subcount; a set bit means
             * the field was explicitly given, even when its value equals the default.
             */
            private int bitField0_;
            public static final int CHANNEL_FIELD_NUMBER = 1;
            /**
             * Holds either a String or a ByteString; the getters swap one form for the other and
             * cache the result, so its type can change after construction while its content does
             * not.
             */
            private Object channel_;

            /**
             * <code>optional string channel = 1;</code>
             */
            public boolean hasChannel() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional string channel = 1;</code>
             */
            public String getChannel() {
                // A String is returned as is; otherwise the bytes are decoded as UTF-8.
                Object ref = channel_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    // The decoded text replaces the bytes only when they are valid UTF-8, so
                    // malformed input keeps its exact bytes for re-serialization while each call
                    // still returns a decoded string.
                    if (bs.isValidUtf8()) {
                        channel_ = s;
                    }
                    return s;
                }
            }

            /**
             * <code>optional string channel = 1;</code>
             */
            public ByteString
            getChannelBytes() {
                // Encodes a stored String to UTF-8 once and caches the bytes, so writeTo and
                // getSerializedSize, which both call this, do not encode twice.
                Object ref = channel_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channel_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public static final int CATEGORY_FIELD_NUMBER = 2;
            private SelfDefSearchResList.ChannelSearchRes.Category category_;

            /**
             * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
             */
            public boolean hasCategory() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
             */
            public SelfDefSearchResList.ChannelSearchRes.Category getCategory() {
                return category_;
            }

            public static final int SUBCOUNT_FIELD_NUMBER = 3;
            private int subcount_;

            /**
             * <code>optional int32 subcount = 3;</code>
             */
            public boolean hasSubcount() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional int32 subcount = 3;</code>
             */
            public int getSubcount() {
                return subcount_;
            }

            /**
             * Default values: an empty channel, the STOCK category and a subcount of 0; these are
             * what getters return when the presence bits are clear.
             */
            private void initFields() {
                channel_ = "";
                category_ = SelfDefSearchResList.ChannelSearchRes.Category.STOCK;
                subcount_ = 0;
            }

            /**
             * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * The schema has no required fields, so the first call records 1 and returns true.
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

            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // Computes and caches the size first; the nested-message case relies on sizes
                // computed this way for length prefixes, and here it only fills the cache.
                getSerializedSize();
                // Only fields whose presence bit is set are written, so a default-valued field set
                // explicitly is still sent while an untouched one is not.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeBytes(1, getChannelBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeEnum(2, category_.getNumber());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeInt32(3, subcount_);
                }
                // Unknown fields, including an unrecognized category number, are appended after
                // the known fields.
                getUnknownFields().writeTo(output);
            }

            /**
             * Cached byte size, -1 until first computed; the fields it covers are fixed once the
             * message exists, so the cached value stays valid.
             */
            private int memoizedSerializedSize = -1;

            /**
             * Adds up the encoded size of each present field plus the unknown fields; for example
             * a channel of "ab" alone takes 1 tag byte, 1 length byte and 2 data bytes, giving 4.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeBytesSize(1, getChannelBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream
                            .computeEnumSize(2, category_.getNumber());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream
                            .computeInt32Size(3, subcount_);
                }
                size += getUnknownFields().getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            private static final long serialVersionUID = 0L;

            /**
             * Java serialization of this message goes through the replacement object built by the
             * parent class.
             */
            @Override
            protected Object writeReplace()
                    throws ObjectStreamException {
                return super.writeReplace();
            }

            /**
             * Each parseFrom overload hands its input to PARSER; with an extension registry the
             * registry is passed along, although this schema declares no extensions.
             */
            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(InputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix first and then exactly that many bytes, so several
             * messages can be read one after another from a single stream.
             */
            public static SelfDefSearchResList.ChannelSearchRes parseDelimitedFrom(InputStream input)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static SelfDefSearchResList.ChannelSearchRes parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Starts from an empty builder whose fields hold the same defaults as initFields.
             */
            public static Builder newBuilder() {
                return Builder.create();
            }

            public SelfDefSearchResList.ChannelSearchRes.Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Copies only the prototype's present fields into a fresh builder, as mergeFrom does.
             */
            public static SelfDefSearchResList.ChannelSearchRes.Builder newBuilder(SelfDefSearchResList.ChannelSearchRes prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public SelfDefSearchResList.ChannelSearchRes.Builder toBuilder() {
                return newBuilder(this);
            }

            /**
             * Builder with a parent, used when this message is edited as an entry of an enclosing
             * builder so that changes are reported upward.
             */
            @Override
            protected SelfDefSearchResList.ChannelSearchRes.Builder newBuilderForType(
                    BuilderParent parent) {
                SelfDefSearchResList.ChannelSearchRes.Builder builder = new SelfDefSearchResList.ChannelSearchRes.Builder(parent);
                return builder;
            }

            /**
             * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes}
             */
            public static final class Builder extends
                    GeneratedMessage.Builder<SelfDefSearchResList.ChannelSearchRes.Builder>
                    implements SelfDefSearchResList.ChannelSearchResOrBuilder {
                /**
                 * Same descriptor as the message class, read from the outer class's static state.
                 */
                public static final Descriptors.Descriptor
                getDescriptor() {
                    return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor;
                }

                protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    SelfDefSearchResList.ChannelSearchRes.class, SelfDefSearchResList.ChannelSearchRes.Builder.class);
                }

                // Construct using ChannelSearchRes.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * No sub-message fields here, so the check has nothing to force even when the
                 * runtime flag is set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (SelfDefSearchResList.ChannelSearchRes.alwaysUseFieldBuilders) {
                    }
                }

                private static Builder create() {
                    return new Builder();
                }

                /**
                 * Resets every field to its default and clears each presence bit, so a cleared
                 * builder builds a message equal to the default instance.
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder clear() {
                    super.clear();
                    channel_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    category_ = SelfDefSearchResList.ChannelSearchRes.Category.STOCK;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    subcount_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }

                /**
                 * Builds a partial snapshot and merges it into a new builder, so the copy carries
                 * the same present fields and unknown fields.
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                public Descriptors.Descriptor
                getDescriptorForType() {
                    return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor;
                }

                public SelfDefSearchResList.ChannelSearchRes getDefaultInstanceForType() {
                    return SelfDefSearchResList.ChannelSearchRes.getDefaultInstance();
                }

                /**
                 * The initialization check cannot fail with this schema, so build behaves like
                 * buildPartial.
                 */
                public SelfDefSearchResList.ChannelSearchRes build() {
                    SelfDefSearchResList.ChannelSearchRes result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies the values and translates each builder presence bit into the message bit
                 * at the same position, so builder 0x5 (channel and subcount) gives a message with
                 * 0x5.
                 */
                public SelfDefSearchResList.ChannelSearchRes buildPartial() {
                    SelfDefSearchResList.ChannelSearchRes result = new SelfDefSearchResList.ChannelSearchRes(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    // The value is copied whether or not its bit is set, so an unset field carries
                    // its default and the bit alone decides whether it is written.
                    result.channel_ = channel_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.category_ = category_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.subcount_ = subcount_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                /**
                 * A message of the same type takes the typed merge below; any other message goes
                 * through the parent's reflective merge.
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder mergeFrom(Message other) {
                    if (other instanceof SelfDefSearchResList.ChannelSearchRes) {
                        return mergeFrom((SelfDefSearchResList.ChannelSearchRes) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Merging the default instance changes nothing, so it returns at once; otherwise
                 * each present field in other overwrites the builder's value.
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder mergeFrom(SelfDefSearchResList.ChannelSearchRes other) {
                    if (other == SelfDefSearchResList.ChannelSearchRes.getDefaultInstance()) return this;
                    if (other.hasChannel()) {
                        bitField0_ |= 0x00000001;
                        // The stored form is taken as is, String or ByteString, without decoding.
                        channel_ = other.channel_;
                        onChanged();
                    }
                    if (other.hasCategory()) {
                        setCategory(other.getCategory());
                    }
                    if (other.hasSubcount()) {
                        setSubcount(other.getSubcount());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses a whole message and merges it, which lets input be combined with values
                 * already set in the builder.
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    SelfDefSearchResList.ChannelSearchRes parsedMessage = null;
                    try {
                        parsedMessage = SelfDefSearchResList.ChannelSearchRes.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The part read before the error is still merged in the finally block, and
                        // the exception is then rethrown to the caller.
                        parsedMessage = (SelfDefSearchResList.ChannelSearchRes) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Presence mask with the same bit layout as the message: 0x1 channel, 0x2
                 * category, 0x4 subcount.
                 */
                private int bitField0_;

                /**
                 * Holds a String or ByteString just like the message field, starting as the empty
                 * string.
                 */
                private Object channel_ = "";

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public boolean hasChannel() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public String getChannel() {
                    // Same lazy decoding as the message getter: text replaces bytes only when they
                    // are valid UTF-8.
                    Object ref = channel_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            channel_ = s;
                        }
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public ByteString
                getChannelBytes() {
                    Object ref = channel_;
                    if (ref instanceof String) {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        channel_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder setChannel(
                        String value) {
                    // A null channel is refused with NullPointerException; an empty string is
                    // accepted and marks the field present.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    channel_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder clearChannel() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    // Takes the default from the default instance, which is the empty string set
                    // by initFields.
                    channel_ = getDefaultInstance().getChannel();
                    onChanged();
                    return this;
                }

                /**
                 * <code>optional string channel = 1;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder setChannelBytes(
                        ByteString value) {
                    // Stores the bytes unchecked; whether they are valid UTF-8 only matters when
                    // getChannel decodes them.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    channel_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Starts at STOCK, the first enum constant, matching the message default.
                 */
                private SelfDefSearchResList.ChannelSearchRes.Category category_ = SelfDefSearchResList.ChannelSearchRes.Category.STOCK;

                /**
                 * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
                 */
                public boolean hasCategory() {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }

                /**
                 * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Category getCategory() {
                    return category_;
                }

                /**
                 * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder setCategory(SelfDefSearchResList.ChannelSearchRes.Category value) {
                    // Null is refused; an unknown number cannot be set here, because only real
                    // constants are accepted.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    category_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * <code>optional .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes.Category category = 2;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder clearCategory() {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    category_ = SelfDefSearchResList.ChannelSearchRes.Category.STOCK;
                    onChanged();
                    return this;
                }

                private int subcount_;

                /**
                 * <code>optional int32 subcount = 3;</code>
                 */
                public boolean hasSubcount() {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }

                /**
                 * <code>optional int32 subcount = 3;</code>
                 */
                public int getSubcount() {
                    return subcount_;
                }

                /**
                 * <code>optional int32 subcount = 3;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder setSubcount(int value) {
                    // Any int is accepted, including 0 and negatives; the bit marks it present so
                    // it is written even when it equals the default.
                    bitField0_ |= 0x00000004;
                    subcount_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * <code>optional int32 subcount = 3;</code>
                 */
                public SelfDefSearchResList.ChannelSearchRes.Builder clearSubcount() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    subcount_ = 0;
                    onChanged();
                    return this;
                }
            }

            static {
                // Creates the shared default instance and gives it the defaults; its presence bits
                // stay 0, so it serializes to zero bytes.
                defaultInstance = new SelfDefSearchResList.ChannelSearchRes(true);
                defaultInstance.initFields();
            }
        }

        /**
         * Field number used on the wire for the list, giving tag 10 when combined with the
         * length-delimited wire type.
         */
        public static final int CHANNELSEARCHRES_FIELD_NUMBER = 1;
        /**
         * Either the shared empty list or an unmodifiable list, set by initFields, by the parse
         * constructor or by Builder.buildPartial.
         */
        private List<SelfDefSearchResList.ChannelSearchRes> channelSearchRes_;

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        public List<SelfDefSearchResList.ChannelSearchRes> getChannelSearchResList() {
            // The stored list is returned directly; every path that sets it leaves it
            // unmodifiable, so callers cannot change the message through it.
            return channelSearchRes_;
        }

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        public List<? extends SelfDefSearchResList.ChannelSearchResOrBuilder>
        getChannelSearchResOrBuilderList() {
            // Same list viewed through the read-only interface, since each ChannelSearchRes
            // implements ChannelSearchResOrBuilder.
            return channelSearchRes_;
        }

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        public int getChannelSearchResCount() {
            return channelSearchRes_.size();
        }

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        public SelfDefSearchResList.ChannelSearchRes getChannelSearchRes(int index) {
            // Index must be in range from 0 to count minus 1, otherwise the list throws
            // IndexOutOfBoundsException.
            return channelSearchRes_.get(index);
        }

        /**
         * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
         */
        public SelfDefSearchResList.ChannelSearchResOrBuilder getChannelSearchResOrBuilder(
                int index) {
            return channelSearchRes_.get(index);
        }

        public static final int COUNT_FIELD_NUMBER = 2;
        /**
         * Meaningful only when hasCount is true; otherwise it holds the default 0.
         */
        private int count_;

        /**
         * <code>optional int32 count = 2;</code>
         */
        public boolean hasCount() {
            // In the message, bit 0x1 marks count; the builder keeps count on bit 0x2 because its
            // bit 0x1 tracks list ownership.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 count = 2;</code>
         */
        public int getCount() {
            return count_;
        }

        /**
         * Only one presence bit is needed here, because list presence is simply whether the list
         * has entries.
         */
        private int bitField0_;

        /**
         * The empty list and zero count are what an absent field reads as after parsing or on the
         * default instance.
         */
        private void initFields() {
            channelSearchRes_ = Collections.emptyList();
            count_ = 0;
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Sizes are filled in first so that writeMessage can reuse each entry's cached size
            // for its length prefix.
            getSerializedSize();
            // Each entry is written as its own tag-10 record in list order, matching how the
            // parser adds them.
            for (int i = 0; i < channelSearchRes_.size(); i++) {
                output.writeMessage(1, channelSearchRes_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(2, count_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each entry costs its tag, its length prefix and its own body, so one entry whose
            // body is 4 bytes adds 6.
            for (int i = 0; i < channelSearchRes_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, channelSearchRes_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(2, count_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parsing overloads for the outer message, all delegating to PARSER with or without an
         * extension registry.
         */
        public static SelfDefSearchResList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SelfDefSearchResList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SelfDefSearchResList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SelfDefSearchResList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SelfDefSearchResList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SelfDefSearchResList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed variant, for reading several messages one after another from one stream.
         */
        public static SelfDefSearchResList parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SelfDefSearchResList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SelfDefSearchResList parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SelfDefSearchResList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public SelfDefSearchResList.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's list and count into a fresh builder through mergeFrom.
         */
        public static SelfDefSearchResList.Builder newBuilder(SelfDefSearchResList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public SelfDefSearchResList.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected SelfDefSearchResList.Builder newBuilderForType(
                BuilderParent parent) {
            SelfDefSearchResList.Builder builder = new SelfDefSearchResList.Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<SelfDefSearchResList.Builder>
                implements SelfDefSearchResListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SelfDefSearchResList.class, SelfDefSearchResList.Builder.class);
            }

            // Construct using SelfDefSearchResList.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag is set, the repeated field builder is created eagerly so that
             * every list operation goes through it from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (SelfDefSearchResList.alwaysUseFieldBuilders) {
                    getChannelSearchResFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the list in whichever mode is active and clears the count with its presence
             * bit.
             */
            public SelfDefSearchResList.Builder clear() {
                super.clear();
                if (channelSearchResBuilder_ == null) {
                    channelSearchRes_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    channelSearchResBuilder_.clear();
                }
                count_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Note that buildPartial freezes the owned list, so the clone and this builder share
             * it until one of them mutates and copies.
             */
            public SelfDefSearchResList.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return SelfDefSearchResListProto.internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor;
            }

            public SelfDefSearchResList getDefaultInstanceForType() {
                return SelfDefSearchResList.getDefaultInstance();
            }

            /**
             * No required fields exist, so the check never throws for this schema.
             */
            public SelfDefSearchResList build() {
                SelfDefSearchResList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the list and count into a new message; the list goes over in whichever form
             * the builder currently uses.
             */
            public SelfDefSearchResList buildPartial() {
                SelfDefSearchResList result = new SelfDefSearchResList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (channelSearchResBuilder_ == null) {
                    // Freezes the owned list and drops the ownership bit, so the message and the
                    // builder share one list and the next builder edit copies it first, leaving
                    // the message unchanged.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        channelSearchRes_ = Collections.unmodifiableList(channelSearchRes_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.channelSearchRes_ = channelSearchRes_;
                } else {
                    result.channelSearchRes_ = channelSearchResBuilder_.build();
                }
                // Builder bit 0x2 (count) becomes message bit 0x1; for example a builder mask of
                // 0x3 gives a message mask of 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.count_ = count_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public SelfDefSearchResList.Builder mergeFrom(Message other) {
                if (other instanceof SelfDefSearchResList) {
                    return mergeFrom((SelfDefSearchResList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries to this builder's list and overwrites count when other has
             * it; the default instance is skipped entirely.
             */
            public SelfDefSearchResList.Builder mergeFrom(SelfDefSearchResList other) {
                if (other == SelfDefSearchResList.getDefaultInstance()) return this;
                if (channelSearchResBuilder_ == null) {
                    if (!other.channelSearchRes_.isEmpty()) {
                        // An empty local list simply adopts other's unmodifiable list without
                        // copying, and the cleared ownership bit makes the next edit copy it.
                        if (channelSearchRes_.isEmpty()) {
                            channelSearchRes_ = other.channelSearchRes_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureChannelSearchResIsMutable();
                            channelSearchRes_.addAll(other.channelSearchRes_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.channelSearchRes_.isEmpty()) {
                        if (channelSearchResBuilder_.isEmpty()) {
                            // With an empty field builder, it is discarded in favour of other's
                            // list, avoiding a copy; it is re-created only if the runtime flag
                            // demands it.
                            channelSearchResBuilder_.dispose();
                            channelSearchResBuilder_ = null;
                            channelSearchRes_ = other.channelSearchRes_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            channelSearchResBuilder_ =
                                    SelfDefSearchResList.alwaysUseFieldBuilders ?
                                            getChannelSearchResFieldBuilder() : null;
                        } else {
                            channelSearchResBuilder_.addAllMessages(other.channelSearchRes_);
                        }
                    }
                }
                // Count is a single value, so other's count replaces the local one instead of
                // being added to it.
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Same merge-on-failure pattern as the ChannelSearchRes builder: whatever was parsed
             * before an error is merged before the exception propagates.
             */
            public SelfDefSearchResList.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SelfDefSearchResList parsedMessage = null;
                try {
                    parsedMessage = SelfDefSearchResList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SelfDefSearchResList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 means channelSearchRes_ is a private ArrayList owned by this builder; bit
             * 0x2 means count has been set.
             */
            private int bitField0_;

            /**
             * Shared immutable empty list until the first edit; null once the repeated field
             * builder has taken over.
             */
            private List<SelfDefSearchResList.ChannelSearchRes> channelSearchRes_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step: a list that is not owned, such as one shared with a built
             * message, is copied into a new ArrayList before any change; an owned list is edited
             * in place.
             */
            private void ensureChannelSearchResIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    channelSearchRes_ = new ArrayList<SelfDefSearchResList.ChannelSearchRes>(channelSearchRes_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Once created, this builder holds the entries and every list accessor routes to it;
             * until then it is null and the plain list is used.
             */
            private RepeatedFieldBuilder<
                    SelfDefSearchResList.ChannelSearchRes, SelfDefSearchResList.ChannelSearchRes.Builder, SelfDefSearchResList.ChannelSearchResOrBuilder> channelSearchResBuilder_;

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public List<SelfDefSearchResList.ChannelSearchRes> getChannelSearchResList() {
                // Wraps the list so callers cannot bypass ensureChannelSearchResIsMutable and
                // change a list that a built message may share.
                if (channelSearchResBuilder_ == null) {
                    return Collections.unmodifiableList(channelSearchRes_);
                } else {
                    return channelSearchResBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public int getChannelSearchResCount() {
                if (channelSearchResBuilder_ == null) {
                    return channelSearchRes_.size();
                } else {
                    return channelSearchResBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.ChannelSearchRes getChannelSearchRes(int index) {
                if (channelSearchResBuilder_ == null) {
                    return channelSearchRes_.get(index);
                } else {
                    return channelSearchResBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder setChannelSearchRes(
                    int index, SelfDefSearchResList.ChannelSearchRes value) {
                // Replaces the entry at index, which must already exist; null is refused in list
                // mode, while in field-builder mode the field builder receives the value.
                if (channelSearchResBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.set(index, value);
                    onChanged();
                } else {
                    channelSearchResBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder setChannelSearchRes(
                    int index, SelfDefSearchResList.ChannelSearchRes.Builder builderForValue) {
                // The given builder is built at call time, so later changes to it do not reach
                // this list.
                if (channelSearchResBuilder_ == null) {
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    channelSearchResBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder addChannelSearchRes(SelfDefSearchResList.ChannelSearchRes value) {
                // Appends at the end; the list is first made private to this builder so a
                // previously built message keeps its own entries.
                if (channelSearchResBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.add(value);
                    onChanged();
                } else {
                    channelSearchResBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder addChannelSearchRes(
                    int index, SelfDefSearchResList.ChannelSearchRes value) {
                // Inserts before index, shifting later entries; an index equal to the current
                // count appends.
                if (channelSearchResBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.add(index, value);
                    onChanged();
                } else {
                    channelSearchResBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder addChannelSearchRes(
                    SelfDefSearchResList.ChannelSearchRes.Builder builderForValue) {
                if (channelSearchResBuilder_ == null) {
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.add(builderForValue.build());
                    onChanged();
                } else {
                    channelSearchResBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder addChannelSearchRes(
                    int index, SelfDefSearchResList.ChannelSearchRes.Builder builderForValue) {
                if (channelSearchResBuilder_ == null) {
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    channelSearchResBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder addAllChannelSearchRes(
                    Iterable<? extends SelfDefSearchResList.ChannelSearchRes> values) {
                // Appends all given entries in iteration order after making the list private to
                // this builder.
                if (channelSearchResBuilder_ == null) {
                    ensureChannelSearchResIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, channelSearchRes_);
                    onChanged();
                } else {
                    channelSearchResBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder clearChannelSearchRes() {
                // Goes back to the shared empty list and drops ownership, so no copy is made until
                // the next edit.
                if (channelSearchResBuilder_ == null) {
                    channelSearchRes_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    channelSearchResBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.Builder removeChannelSearchRes(int index) {
                // Removes the entry at index and shifts later ones down; an index out of range
                // throws IndexOutOfBoundsException.
                if (channelSearchResBuilder_ == null) {
                    ensureChannelSearchResIsMutable();
                    channelSearchRes_.remove(index);
                    onChanged();
                } else {
                    channelSearchResBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.ChannelSearchRes.Builder getChannelSearchResBuilder(
                    int index) {
                // Switches the builder into field-builder mode for good, so the returned nested
                // builder can be edited in place and its changes appear in the next build.
                return getChannelSearchResFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.ChannelSearchResOrBuilder getChannelSearchResOrBuilder(
                    int index) {
                if (channelSearchResBuilder_ == null) {
                    return channelSearchRes_.get(index);
                } else {
                    return channelSearchResBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public List<? extends SelfDefSearchResList.ChannelSearchResOrBuilder>
            getChannelSearchResOrBuilderList() {
                if (channelSearchResBuilder_ != null) {
                    return channelSearchResBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(channelSearchRes_);
                }
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.ChannelSearchRes.Builder addChannelSearchResBuilder() {
                // Appends a new entry initialized from the default ChannelSearchRes and returns
                // its builder for in-place editing; this also switches to field-builder mode.
                return getChannelSearchResFieldBuilder().addBuilder(
                        SelfDefSearchResList.ChannelSearchRes.getDefaultInstance());
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public SelfDefSearchResList.ChannelSearchRes.Builder addChannelSearchResBuilder(
                    int index) {
                return getChannelSearchResFieldBuilder().addBuilder(
                        index, SelfDefSearchResList.ChannelSearchRes.getDefaultInstance());
            }

            /**
             * <code>repeated .com.calnetor.bdb.rrp.common.pb.SelfDefSearchResList.ChannelSearchRes channelSearchRes = 1;</code>
             */
            public List<SelfDefSearchResList.ChannelSearchRes.Builder>
            getChannelSearchResBuilderList() {
                // Live list of nested builders, one per entry; like the other builder accessors it
                // moves the list into field-builder mode.
                return getChannelSearchResFieldBuilder().getBuilderList();
            }

            /**
             * Creates the repeated field builder on first use from the current list, telling it
             * whether the list is already owned, who to notify of changes and whether this builder
             * is clean.
             */
            private RepeatedFieldBuilder<
                    SelfDefSearchResList.ChannelSearchRes, SelfDefSearchResList.ChannelSearchRes.Builder, SelfDefSearchResList.ChannelSearchResOrBuilder>
            getChannelSearchResFieldBuilder() {
                if (channelSearchResBuilder_ == null) {
                    channelSearchResBuilder_ = new RepeatedFieldBuilder<
                            SelfDefSearchResList.ChannelSearchRes, SelfDefSearchResList.ChannelSearchRes.Builder, SelfDefSearchResList.ChannelSearchResOrBuilder>(
                            channelSearchRes_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // The list now belongs to the field builder; clearing the reference makes the
                    // null check on channelSearchResBuilder_ the single test of which mode is
                    // active.
                    channelSearchRes_ = null;
                }
                return channelSearchResBuilder_;
            }

            private int count_;

            /**
             * <code>optional int32 count = 2;</code>
             */
            public boolean hasCount() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 count = 2;</code>
             */
            public int getCount() {
                return count_;
            }

            /**
             * <code>optional int32 count = 2;</code>
             */
            public SelfDefSearchResList.Builder setCount(int value) {
                // Sets builder bit 0x2, which buildPartial maps to the message's count bit.
                bitField0_ |= 0x00000002;
                count_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 count = 2;</code>
             */
            public SelfDefSearchResList.Builder clearCount() {
                // Clears only the count bit and value, leaving bit 0x1 and the list untouched.
                bitField0_ = (bitField0_ & ~0x00000002);
                count_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the shared default with an empty list, count 0 and no presence bits.
            defaultInstance = new SelfDefSearchResList(true);
            defaultInstance.initFields();
        }
    }

    /**
     * File descriptor, set once by the descriptor assigner during static initialization and read
     * by getDescriptor.
     */
    private static Descriptors.FileDescriptor
            descriptor;
    /**
     * Descriptors and accessor tables for both messages, all filled in the static block below
     * before the message classes use them.
     */
    private static final Descriptors.Descriptor
            internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_fieldAccessorTable;

    /**
     * Returns the file descriptor built in the static block; every message and enum descriptor in
     * this file is taken from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized descriptor of the schema, split into string pieces and kept verbatim, since
        // it is parsed as data by the protobuf runtime.
        String[] descriptorData = {
                "\n\032SelfDefSearchResList.proto\022\036com.calnetor" +
                        ".bdb.rrp.common.pb\"\341\002\n\024SelfDefSearchResLis" +
                        "t\022_\n\020channelSearchRes\030\001 \003(\0132E.com.calnetor" +
                        ".bdb.rrp.common.pb.SelfDefSearchResList." +
                        "ChannelSearchRes\022\r\n\005count\030\002 \001(\005\032\330\001\n\020Chan" +
                        "nelSearchRes\022\017\n\007channel\030\001 \001(\t\022`\n\010categor" +
                        "y\030\002 \001(\0162N.com.calnetor.bdb.rrp.common.pb." +
                        "SelfDefSearchResList.ChannelSearchRes.Ca" +
                        "tegory\022\020\n\010subcount\030\003 \001(\005\"?\n\010Category\022\t\n\005" +
                        "STOCK\020\001\022\014\n\010INDUSTRY\020\002\022\t\n\005THEME\020\003\022\017\n\013SELFD" +
                        "EFINED\020\004B@\n#com.calnetor.bdb.rrp.common.p" +
                        "b.beanB\031SelfDefSearchResListProto"
        };
        // Receives the built file descriptor and stores it; returning null means no extension
        // registry has to be populated.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data with an empty dependency array,
        // since this schema imports no other files.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
        // SelfDefSearchResList is the first top-level message type, hence position 0.
        internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names in camel case let the runtime find the matching getX, setX and hasX methods
        // by reflection; their order follows the field numbers 1 and 2.
        internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor,
                new String[]{"ChannelSearchRes", "Count",});
        // ChannelSearchRes is the first type nested inside SelfDefSearchResList, hence position 0.
        internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor =
                internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_descriptor.getNestedTypes().get(0);
        // Accessor names for channel, category and subcount, in field order 1 to 3, bound to the
        // classes later by ensureFieldAccessorsInitialized.
        internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_calnetor_bdb_rrp_common_pb_SelfDefSearchResList_ChannelSearchRes_descriptor,
                new String[]{"Channel", "Category", "Subcount",});
    }
}
