package com.calnetor.bdb.rrp.common.pb.bean;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class IndustryFrameworkInfosProto
{
    private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private IndustryFrameworkInfosProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return IndustryFrameworkInfosProto.descriptor;
    }

    static {
        final String[] descriptorData = { "\n\u001cIndustryFrameworkInfos.proto\u0012\u001ecom.calnetor.bdb.rrp.common.pb\"\u0090\u0002\n\u001fIndustryFrameworkChainBasicItem\u0012\u000b\n\u0003cid\u0018\u0001 \u0001(\u0003\u0012\u0012\n\nmenuNodeId\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006ticker\u0018\u0005 \u0001(\t\u0012\u0012\n\ninsertTime\u0018\u0006 \u0001(\t\u0012\u0015\n\rshareUserName\u0018\u0007 \u0001(\t\u0012\u0013\n\u000bshareUserId\u0018\b \u0001(\t\u0012\u0014\n\fshareOrgName\u0018\t \u0001(\t\u0012\u0010\n\beditable\u0018\n \u0001(\u0005\u0012\u001e\n\u0016shareUserPrincipalName\u0018\u000b \u0001(\t\u0012\u0015\n\rinsertTimeStr\u0018\f \u0001(\t\"\u00d8\u0002\n\u001fIndustryFrameworkFrameBasicItem\u0012\u000b\n\u0003cid\u0018\u0001 \u0001(\u0003\u0012\u000f\n\u0007content\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007chainId\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006nodeId\u0018\u0004 \u0001(\t\u0012\u0010\n\bnodeName\u0018\u0005 \u0001(\t\u0012\u0012\n\nmenuNodeId\u0018\u0006 \u0001(\u0003\u0012\u000f\n\u0007version\u0018\u0007 \u0001(\t\u0012\u0012\n\nparentName\u0018\b \u0001(\t\u0012\f\n\u0004name\u0018\t \u0001(\t\u0012\u0012\n\ninsertTime\u0018\n \u0001(\t\u0012\u0015\n\rshareUserName\u0018\u000b \u0001(\t\u0012\u0013\n\u000bshareUserId\u0018\f \u0001(\t\u0012\u0014\n\fshareOrgName\u0018\r \u0001(\t\u0012\u0010\n\beditable\u0018\u000e \u0001(\u0005\u0012\u001e\n\u0016shareUserPrincipalName\u0018\u000f \u0001(\t\u0012\u0015\n\rinsertTimeStr\u0018\u0010 \u0001(\tBB\n#com.calnetor.bdb.rrp.common.pb.beanB\u001bIndustryFrameworkInfosProto" };
        final Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor fileDescriptor) {
                IndustryFrameworkInfosProto.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor = getDescriptor().getMessageTypes().get(0);
        IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor, new String[] { "Cid", "MenuNodeId", "Name", "Content", "Ticker", "InsertTime", "ShareUserName", "ShareUserId", "ShareOrgName", "Editable", "ShareUserPrincipalName", "InsertTimeStr" });
        internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor, new String[] { "Cid", "Content", "ChainId", "NodeId", "NodeName", "MenuNodeId", "Version", "ParentName", "Name", "InsertTime", "ShareUserName", "ShareUserId", "ShareOrgName", "Editable", "ShareUserPrincipalName", "InsertTimeStr" });
    }

    public static final class IndustryFrameworkChainBasicItem extends GeneratedMessage implements IndustryFrameworkChainBasicItemOrBuilder
    {
        private int bitField0_;
        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;
        public static final int MENUNODEID_FIELD_NUMBER = 2;
        private long menuNodeId_;
        public static final int NAME_FIELD_NUMBER = 3;
        private Object name_;
        public static final int CONTENT_FIELD_NUMBER = 4;
        private Object content_;
        public static final int TICKER_FIELD_NUMBER = 5;
        private Object ticker_;
        public static final int INSERTTIME_FIELD_NUMBER = 6;
        private Object insertTime_;
        public static final int SHAREUSERNAME_FIELD_NUMBER = 7;
        private Object shareUserName_;
        public static final int SHAREUSERID_FIELD_NUMBER = 8;
        private Object shareUserId_;
        public static final int SHAREORGNAME_FIELD_NUMBER = 9;
        private Object shareOrgName_;
        public static final int EDITABLE_FIELD_NUMBER = 10;
        private int editable_;
        public static final int SHAREUSERPRINCIPALNAME_FIELD_NUMBER = 11;
        private Object shareUserPrincipalName_;
        public static final int INSERTTIMESTR_FIELD_NUMBER = 12;
        private Object insertTimeStr_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        private IndustryFrameworkChainBasicItem(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private IndustryFrameworkChainBasicItem(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static IndustryFrameworkChainBasicItem getDefaultInstance() {
            return IndustryFrameworkChainBasicItem.defaultInstance;
        }

        @Override
        public IndustryFrameworkChainBasicItem getDefaultInstanceForType() {
            return IndustryFrameworkChainBasicItem.defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IndustryFrameworkChainBasicItem(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        final int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            default: {
                                if (!this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                            case 8: {
                                this.bitField0_ |= 0x1;
                                this.cid_ = codedInputStream.readInt64();
                                continue;
                            }
                            case 16: {
                                this.bitField0_ |= 0x2;
                                this.menuNodeId_ = codedInputStream.readInt64();
                                continue;
                            }
                            case 26: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x4;
                                this.name_ = bytes;
                                continue;
                            }
                            case 34: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x8;
                                this.content_ = bytes;
                                continue;
                            }
                            case 42: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x10;
                                this.ticker_ = bytes;
                                continue;
                            }
                            case 50: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x20;
                                this.insertTime_ = bytes;
                                continue;
                            }
                            case 58: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x40;
                                this.shareUserName_ = bytes;
                                continue;
                            }
                            case 66: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x80;
                                this.shareUserId_ = bytes;
                                continue;
                            }
                            case 74: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x100;
                                this.shareOrgName_ = bytes;
                                continue;
                            }
                            case 80: {
                                this.bitField0_ |= 0x200;
                                this.editable_ = codedInputStream.readInt32();
                                continue;
                            }
                            case 90: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x400;
                                this.shareUserPrincipalName_ = bytes;
                                continue;
                            }
                            case 98: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x800;
                                this.insertTimeStr_ = bytes;
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        throw ex.setUnfinishedMessage(this);
                    }
                    catch (IOException ex) {
                        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable e) {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_fieldAccessorTable.ensureFieldAccessorsInitialized(IndustryFrameworkChainBasicItem.class, Builder.class);
        }

        public static Parser<IndustryFrameworkChainBasicItem> PARSER = new AbstractParser<IndustryFrameworkChainBasicItem>() {
            @Override
            public IndustryFrameworkChainBasicItem parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new IndustryFrameworkChainBasicItem(codedInputStream, extensionRegistryLite);
            }
        };

        @Override
        public Parser<IndustryFrameworkChainBasicItem> getParserForType() {
            return IndustryFrameworkChainBasicItem.PARSER;
        }

        @Override
        public boolean hasCid() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        @Override
        public long getCid() {
            return this.cid_;
        }

        @Override
        public boolean hasMenuNodeId() {
            return (this.bitField0_ & 0x2) == 0x2;
        }

        @Override
        public long getMenuNodeId() {
            return this.menuNodeId_;
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 0x4) == 0x4;
        }

        @Override
        public String getName() {
            final Object name = this.name_;
            if (name instanceof String) {
                return (String)name;
            }
            final ByteString byteString = (ByteString)name;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.name_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            final Object name = this.name_;
            if (name instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)name;
        }

        @Override
        public boolean hasContent() {
            return (this.bitField0_ & 0x8) == 0x8;
        }

        @Override
        public String getContent() {
            final Object content = this.content_;
            if (content instanceof String) {
                return (String)content;
            }
            final ByteString byteString = (ByteString)content;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.content_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getContentBytes() {
            final Object content = this.content_;
            if (content instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)content);
                this.content_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)content;
        }

        @Override
        public boolean hasTicker() {
            return (this.bitField0_ & 0x10) == 0x10;
        }

        @Override
        public String getTicker() {
            final Object ticker = this.ticker_;
            if (ticker instanceof String) {
                return (String)ticker;
            }
            final ByteString byteString = (ByteString)ticker;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.ticker_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTickerBytes() {
            final Object ticker = this.ticker_;
            if (ticker instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)ticker);
                this.ticker_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)ticker;
        }

        @Override
        public boolean hasInsertTime() {
            return (this.bitField0_ & 0x20) == 0x20;
        }

        @Override
        public String getInsertTime() {
            final Object insertTime = this.insertTime_;
            if (insertTime instanceof String) {
                return (String)insertTime;
            }
            final ByteString byteString = (ByteString)insertTime;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.insertTime_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInsertTimeBytes() {
            final Object insertTime = this.insertTime_;
            if (insertTime instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)insertTime);
                this.insertTime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)insertTime;
        }

        @Override
        public boolean hasShareUserName() {
            return (this.bitField0_ & 0x40) == 0x40;
        }

        @Override
        public String getShareUserName() {
            final Object shareUserName = this.shareUserName_;
            if (shareUserName instanceof String) {
                return (String)shareUserName;
            }
            final ByteString byteString = (ByteString)shareUserName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserNameBytes() {
            final Object shareUserName = this.shareUserName_;
            if (shareUserName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserName);
                this.shareUserName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserName;
        }

        @Override
        public boolean hasShareUserId() {
            return (this.bitField0_ & 0x80) == 0x80;
        }

        @Override
        public String getShareUserId() {
            final Object shareUserId = this.shareUserId_;
            if (shareUserId instanceof String) {
                return (String)shareUserId;
            }
            final ByteString byteString = (ByteString)shareUserId;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserId_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserIdBytes() {
            final Object shareUserId = this.shareUserId_;
            if (shareUserId instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserId);
                this.shareUserId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserId;
        }

        @Override
        public boolean hasShareOrgName() {
            return (this.bitField0_ & 0x100) == 0x100;
        }

        @Override
        public String getShareOrgName() {
            final Object shareOrgName = this.shareOrgName_;
            if (shareOrgName instanceof String) {
                return (String)shareOrgName;
            }
            final ByteString byteString = (ByteString)shareOrgName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareOrgName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareOrgNameBytes() {
            final Object shareOrgName = this.shareOrgName_;
            if (shareOrgName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareOrgName);
                this.shareOrgName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareOrgName;
        }

        @Override
        public boolean hasEditable() {
            return (this.bitField0_ & 0x200) == 0x200;
        }

        @Override
        public int getEditable() {
            return this.editable_;
        }

        @Override
        public boolean hasShareUserPrincipalName() {
            return (this.bitField0_ & 0x400) == 0x400;
        }

        @Override
        public String getShareUserPrincipalName() {
            final Object shareUserPrincipalName = this.shareUserPrincipalName_;
            if (shareUserPrincipalName instanceof String) {
                return (String)shareUserPrincipalName;
            }
            final ByteString byteString = (ByteString)shareUserPrincipalName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserPrincipalName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserPrincipalNameBytes() {
            final Object shareUserPrincipalName = this.shareUserPrincipalName_;
            if (shareUserPrincipalName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserPrincipalName);
                this.shareUserPrincipalName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserPrincipalName;
        }

        @Override
        public boolean hasInsertTimeStr() {
            return (this.bitField0_ & 0x800) == 0x800;
        }

        @Override
        public String getInsertTimeStr() {
            final Object insertTimeStr = this.insertTimeStr_;
            if (insertTimeStr instanceof String) {
                return (String)insertTimeStr;
            }
            final ByteString byteString = (ByteString)insertTimeStr;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.insertTimeStr_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInsertTimeStrBytes() {
            final Object insertTimeStr = this.insertTimeStr_;
            if (insertTimeStr instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)insertTimeStr);
                this.insertTimeStr_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)insertTimeStr;
        }

        private void initFields() {
            this.cid_ = 0L;
            this.menuNodeId_ = 0L;
            this.name_ = "";
            this.content_ = "";
            this.ticker_ = "";
            this.insertTime_ = "";
            this.shareUserName_ = "";
            this.shareUserId_ = "";
            this.shareOrgName_ = "";
            this.editable_ = 0;
            this.shareUserPrincipalName_ = "";
            this.insertTimeStr_ = "";
        }

        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                codedOutputStream.writeInt64(1, this.cid_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                codedOutputStream.writeInt64(2, this.menuNodeId_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                codedOutputStream.writeBytes(3, this.getNameBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                codedOutputStream.writeBytes(4, this.getContentBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                codedOutputStream.writeBytes(5, this.getTickerBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                codedOutputStream.writeBytes(6, this.getInsertTimeBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                codedOutputStream.writeBytes(7, this.getShareUserNameBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                codedOutputStream.writeBytes(8, this.getShareUserIdBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                codedOutputStream.writeBytes(9, this.getShareOrgNameBytes());
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                codedOutputStream.writeInt32(10, this.editable_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                codedOutputStream.writeBytes(11, this.getShareUserPrincipalNameBytes());
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                codedOutputStream.writeBytes(12, this.getInsertTimeStrBytes());
            }
            this.getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            memoizedSerializedSize = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                memoizedSerializedSize += CodedOutputStream.computeInt64Size(1, this.cid_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                memoizedSerializedSize += CodedOutputStream.computeInt64Size(2, this.menuNodeId_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(3, this.getNameBytes());
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(4, this.getContentBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(5, this.getTickerBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(6, this.getInsertTimeBytes());
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(7, this.getShareUserNameBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(8, this.getShareUserIdBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(9, this.getShareOrgNameBytes());
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(10, this.editable_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(11, this.getShareUserPrincipalNameBytes());
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(12, this.getInsertTimeStrBytes());
            }
            return this.memoizedSerializedSize = memoizedSerializedSize + this.getUnknownFields().getSerializedSize();
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(byteString);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(array);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(array, extensionRegistryLite);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final InputStream inputStream) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(inputStream);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static IndustryFrameworkChainBasicItem parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseDelimitedFrom(inputStream);
        }

        public static IndustryFrameworkChainBasicItem parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(codedInputStream);
        }

        public static IndustryFrameworkChainBasicItem parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkChainBasicItem.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(final IndustryFrameworkChainBasicItem industryFrameworkChainBasicItem) {
            return newBuilder().mergeFrom(industryFrameworkChainBasicItem);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        private static final IndustryFrameworkChainBasicItem defaultInstance = new IndustryFrameworkChainBasicItem(true);

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements IndustryFrameworkChainBasicItemOrBuilder
        {
            private int bitField0_;
            private long cid_;
            private long menuNodeId_;
            private Object name_;
            private Object content_;
            private Object ticker_;
            private Object insertTime_;
            private Object shareUserName_;
            private Object shareUserId_;
            private Object shareOrgName_;
            private int editable_;
            private Object shareUserPrincipalName_;
            private Object insertTimeStr_;

            public static final Descriptors.Descriptor getDescriptor() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_fieldAccessorTable.ensureFieldAccessorsInitialized(IndustryFrameworkChainBasicItem.class, Builder.class);
            }

            private Builder() {
                this.name_ = "";
                this.content_ = "";
                this.ticker_ = "";
                this.insertTime_ = "";
                this.shareUserName_ = "";
                this.shareUserId_ = "";
                this.shareOrgName_ = "";
                this.shareUserPrincipalName_ = "";
                this.insertTimeStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent builderParent) {
                super(builderParent);
                this.name_ = "";
                this.content_ = "";
                this.ticker_ = "";
                this.insertTime_ = "";
                this.shareUserName_ = "";
                this.shareUserId_ = "";
                this.shareOrgName_ = "";
                this.shareUserPrincipalName_ = "";
                this.insertTimeStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (IndustryFrameworkChainBasicItem.alwaysUseFieldBuilders) {}
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.cid_ = 0L;
                this.bitField0_ &= 0xFFFFFFFE;
                this.menuNodeId_ = 0L;
                this.bitField0_ &= 0xFFFFFFFD;
                this.name_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                this.content_ = "";
                this.bitField0_ &= 0xFFFFFFF7;
                this.ticker_ = "";
                this.bitField0_ &= 0xFFFFFFEF;
                this.insertTime_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.shareUserName_ = "";
                this.bitField0_ &= 0xFFFFFFBF;
                this.shareUserId_ = "";
                this.bitField0_ &= 0xFFFFFF7F;
                this.shareOrgName_ = "";
                this.bitField0_ &= 0xFFFFFEFF;
                this.editable_ = 0;
                this.bitField0_ &= 0xFFFFFDFF;
                this.shareUserPrincipalName_ = "";
                this.bitField0_ &= 0xFFFFFBFF;
                this.insertTimeStr_ = "";
                this.bitField0_ &= 0xFFFFF7FF;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkChainBasicItem_descriptor;
            }

            @Override
            public IndustryFrameworkChainBasicItem getDefaultInstanceForType() {
                return IndustryFrameworkChainBasicItem.getDefaultInstance();
            }

            @Override
            public IndustryFrameworkChainBasicItem build() {
                final IndustryFrameworkChainBasicItem buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            @Override
            public IndustryFrameworkChainBasicItem buildPartial() {
                final IndustryFrameworkChainBasicItem industryFrameworkChainBasicItem = new IndustryFrameworkChainBasicItem(this);
                final int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                industryFrameworkChainBasicItem.cid_ = this.cid_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                industryFrameworkChainBasicItem.menuNodeId_ = this.menuNodeId_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                industryFrameworkChainBasicItem.name_ = this.name_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                industryFrameworkChainBasicItem.content_ = this.content_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                industryFrameworkChainBasicItem.ticker_ = this.ticker_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                industryFrameworkChainBasicItem.insertTime_ = this.insertTime_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                industryFrameworkChainBasicItem.shareUserName_ = this.shareUserName_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                industryFrameworkChainBasicItem.shareUserId_ = this.shareUserId_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                industryFrameworkChainBasicItem.shareOrgName_ = this.shareOrgName_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x200;
                }
                industryFrameworkChainBasicItem.editable_ = this.editable_;
                if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x400;
                }
                industryFrameworkChainBasicItem.shareUserPrincipalName_ = this.shareUserPrincipalName_;
                if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x800;
                }
                industryFrameworkChainBasicItem.insertTimeStr_ = this.insertTimeStr_;
                industryFrameworkChainBasicItem.bitField0_ = to_bitField0_;
                this.onBuilt();
                return industryFrameworkChainBasicItem;
            }

            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof IndustryFrameworkChainBasicItem) {
                    return this.mergeFrom((IndustryFrameworkChainBasicItem)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(final IndustryFrameworkChainBasicItem industryFrameworkChainBasicItem) {
                if (industryFrameworkChainBasicItem == IndustryFrameworkChainBasicItem.getDefaultInstance()) {
                    return this;
                }
                if (industryFrameworkChainBasicItem.hasCid()) {
                    this.setCid(industryFrameworkChainBasicItem.getCid());
                }
                if (industryFrameworkChainBasicItem.hasMenuNodeId()) {
                    this.setMenuNodeId(industryFrameworkChainBasicItem.getMenuNodeId());
                }
                if (industryFrameworkChainBasicItem.hasName()) {
                    this.bitField0_ |= 0x4;
                    this.name_ = industryFrameworkChainBasicItem.name_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasContent()) {
                    this.bitField0_ |= 0x8;
                    this.content_ = industryFrameworkChainBasicItem.content_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasTicker()) {
                    this.bitField0_ |= 0x10;
                    this.ticker_ = industryFrameworkChainBasicItem.ticker_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasInsertTime()) {
                    this.bitField0_ |= 0x20;
                    this.insertTime_ = industryFrameworkChainBasicItem.insertTime_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasShareUserName()) {
                    this.bitField0_ |= 0x40;
                    this.shareUserName_ = industryFrameworkChainBasicItem.shareUserName_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasShareUserId()) {
                    this.bitField0_ |= 0x80;
                    this.shareUserId_ = industryFrameworkChainBasicItem.shareUserId_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasShareOrgName()) {
                    this.bitField0_ |= 0x100;
                    this.shareOrgName_ = industryFrameworkChainBasicItem.shareOrgName_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasEditable()) {
                    this.setEditable(industryFrameworkChainBasicItem.getEditable());
                }
                if (industryFrameworkChainBasicItem.hasShareUserPrincipalName()) {
                    this.bitField0_ |= 0x400;
                    this.shareUserPrincipalName_ = industryFrameworkChainBasicItem.shareUserPrincipalName_;
                    this.onChanged();
                }
                if (industryFrameworkChainBasicItem.hasInsertTimeStr()) {
                    this.bitField0_ |= 0x800;
                    this.insertTimeStr_ = industryFrameworkChainBasicItem.insertTimeStr_;
                    this.onChanged();
                }
                this.mergeUnknownFields(industryFrameworkChainBasicItem.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IndustryFrameworkChainBasicItem industryFrameworkChainBasicItem = null;
                try {
                    industryFrameworkChainBasicItem = IndustryFrameworkChainBasicItem.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    industryFrameworkChainBasicItem = (IndustryFrameworkChainBasicItem)ex.getUnfinishedMessage();
                    throw ex;
                }
                finally {
                    if (industryFrameworkChainBasicItem != null) {
                        this.mergeFrom(industryFrameworkChainBasicItem);
                    }
                }
                return this;
            }

            @Override
            public boolean hasCid() {
                return (this.bitField0_ & 0x1) == 0x1;
            }

            @Override
            public long getCid() {
                return this.cid_;
            }

            public Builder setCid(final long cid) {
                this.bitField0_ |= 0x1;
                this.cid_ = cid;
                this.onChanged();
                return this;
            }

            public Builder clearCid() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.cid_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMenuNodeId() {
                return (this.bitField0_ & 0x2) == 0x2;
            }

            @Override
            public long getMenuNodeId() {
                return this.menuNodeId_;
            }

            public Builder setMenuNodeId(final long menuNodeId) {
                this.bitField0_ |= 0x2;
                this.menuNodeId_ = menuNodeId;
                this.onChanged();
                return this;
            }

            public Builder clearMenuNodeId() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.menuNodeId_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0_ & 0x4) == 0x4;
            }

            @Override
            public String getName() {
                final Object name = this.name_;
                if (!(name instanceof String)) {
                    final ByteString byteString = (ByteString)name;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.name_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)name;
            }

            @Override
            public ByteString getNameBytes() {
                final Object name = this.name_;
                if (name instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)name);
                    this.name_ = byteString;
                    return byteString;
                }
                return (ByteString)name;
            }

            public Builder setName(final String name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.name_ = name;
                this.onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.name_ = getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(final ByteString name_) {
                if (name_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.name_ = name_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasContent() {
                return (this.bitField0_ & 0x8) == 0x8;
            }

            @Override
            public String getContent() {
                final Object content = this.content_;
                if (!(content instanceof String)) {
                    final ByteString byteString = (ByteString)content;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.content_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)content;
            }

            @Override
            public ByteString getContentBytes() {
                final Object content = this.content_;
                if (content instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)content);
                    this.content_ = byteString;
                    return byteString;
                }
                return (ByteString)content;
            }

            public Builder setContent(final String content) {
                if (content == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.content_ = content;
                this.onChanged();
                return this;
            }

            public Builder clearContent() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.content_ = getDefaultInstance().getContent();
                this.onChanged();
                return this;
            }

            public Builder setContentBytes(final ByteString content_) {
                if (content_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.content_ = content_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasTicker() {
                return (this.bitField0_ & 0x10) == 0x10;
            }

            @Override
            public String getTicker() {
                final Object ticker = this.ticker_;
                if (!(ticker instanceof String)) {
                    final ByteString byteString = (ByteString)ticker;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.ticker_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)ticker;
            }

            @Override
            public ByteString getTickerBytes() {
                final Object ticker = this.ticker_;
                if (ticker instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)ticker);
                    this.ticker_ = byteString;
                    return byteString;
                }
                return (ByteString)ticker;
            }

            public Builder setTicker(final String ticker) {
                if (ticker == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.ticker_ = ticker;
                this.onChanged();
                return this;
            }

            public Builder clearTicker() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.ticker_ = getDefaultInstance().getTicker();
                this.onChanged();
                return this;
            }

            public Builder setTickerBytes(final ByteString ticker_) {
                if (ticker_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.ticker_ = ticker_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasInsertTime() {
                return (this.bitField0_ & 0x20) == 0x20;
            }

            @Override
            public String getInsertTime() {
                final Object insertTime = this.insertTime_;
                if (!(insertTime instanceof String)) {
                    final ByteString byteString = (ByteString)insertTime;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.insertTime_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)insertTime;
            }

            @Override
            public ByteString getInsertTimeBytes() {
                final Object insertTime = this.insertTime_;
                if (insertTime instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)insertTime);
                    this.insertTime_ = byteString;
                    return byteString;
                }
                return (ByteString)insertTime;
            }

            public Builder setInsertTime(final String insertTime) {
                if (insertTime == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.insertTime_ = insertTime;
                this.onChanged();
                return this;
            }

            public Builder clearInsertTime() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.insertTime_ = getDefaultInstance().getInsertTime();
                this.onChanged();
                return this;
            }

            public Builder setInsertTimeBytes(final ByteString insertTime_) {
                if (insertTime_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.insertTime_ = insertTime_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserName() {
                return (this.bitField0_ & 0x40) == 0x40;
            }

            @Override
            public String getShareUserName() {
                final Object shareUserName = this.shareUserName_;
                if (!(shareUserName instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserName;
            }

            @Override
            public ByteString getShareUserNameBytes() {
                final Object shareUserName = this.shareUserName_;
                if (shareUserName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserName);
                    this.shareUserName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserName;
            }

            public Builder setShareUserName(final String shareUserName) {
                if (shareUserName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.shareUserName_ = shareUserName;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserName() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.shareUserName_ = getDefaultInstance().getShareUserName();
                this.onChanged();
                return this;
            }

            public Builder setShareUserNameBytes(final ByteString shareUserName_) {
                if (shareUserName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.shareUserName_ = shareUserName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserId() {
                return (this.bitField0_ & 0x80) == 0x80;
            }

            @Override
            public String getShareUserId() {
                final Object shareUserId = this.shareUserId_;
                if (!(shareUserId instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserId;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserId_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserId;
            }

            @Override
            public ByteString getShareUserIdBytes() {
                final Object shareUserId = this.shareUserId_;
                if (shareUserId instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserId);
                    this.shareUserId_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserId;
            }

            public Builder setShareUserId(final String shareUserId) {
                if (shareUserId == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.shareUserId_ = shareUserId;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserId() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.shareUserId_ = getDefaultInstance().getShareUserId();
                this.onChanged();
                return this;
            }

            public Builder setShareUserIdBytes(final ByteString shareUserId_) {
                if (shareUserId_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.shareUserId_ = shareUserId_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareOrgName() {
                return (this.bitField0_ & 0x100) == 0x100;
            }

            @Override
            public String getShareOrgName() {
                final Object shareOrgName = this.shareOrgName_;
                if (!(shareOrgName instanceof String)) {
                    final ByteString byteString = (ByteString)shareOrgName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareOrgName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareOrgName;
            }

            @Override
            public ByteString getShareOrgNameBytes() {
                final Object shareOrgName = this.shareOrgName_;
                if (shareOrgName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareOrgName);
                    this.shareOrgName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareOrgName;
            }

            public Builder setShareOrgName(final String shareOrgName) {
                if (shareOrgName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.shareOrgName_ = shareOrgName;
                this.onChanged();
                return this;
            }

            public Builder clearShareOrgName() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.shareOrgName_ = getDefaultInstance().getShareOrgName();
                this.onChanged();
                return this;
            }

            public Builder setShareOrgNameBytes(final ByteString shareOrgName_) {
                if (shareOrgName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.shareOrgName_ = shareOrgName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasEditable() {
                return (this.bitField0_ & 0x200) == 0x200;
            }

            @Override
            public int getEditable() {
                return this.editable_;
            }

            public Builder setEditable(final int editable) {
                this.bitField0_ |= 0x200;
                this.editable_ = editable;
                this.onChanged();
                return this;
            }

            public Builder clearEditable() {
                this.bitField0_ &= 0xFFFFFDFF;
                this.editable_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserPrincipalName() {
                return (this.bitField0_ & 0x400) == 0x400;
            }

            @Override
            public String getShareUserPrincipalName() {
                final Object shareUserPrincipalName = this.shareUserPrincipalName_;
                if (!(shareUserPrincipalName instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserPrincipalName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserPrincipalName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserPrincipalName;
            }

            @Override
            public ByteString getShareUserPrincipalNameBytes() {
                final Object shareUserPrincipalName = this.shareUserPrincipalName_;
                if (shareUserPrincipalName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserPrincipalName);
                    this.shareUserPrincipalName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserPrincipalName;
            }

            public Builder setShareUserPrincipalName(final String shareUserPrincipalName) {
                if (shareUserPrincipalName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x400;
                this.shareUserPrincipalName_ = shareUserPrincipalName;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserPrincipalName() {
                this.bitField0_ &= 0xFFFFFBFF;
                this.shareUserPrincipalName_ = getDefaultInstance().getShareUserPrincipalName();
                this.onChanged();
                return this;
            }

            public Builder setShareUserPrincipalNameBytes(final ByteString shareUserPrincipalName_) {
                if (shareUserPrincipalName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x400;
                this.shareUserPrincipalName_ = shareUserPrincipalName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasInsertTimeStr() {
                return (this.bitField0_ & 0x800) == 0x800;
            }

            @Override
            public String getInsertTimeStr() {
                final Object insertTimeStr = this.insertTimeStr_;
                if (!(insertTimeStr instanceof String)) {
                    final ByteString byteString = (ByteString)insertTimeStr;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.insertTimeStr_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)insertTimeStr;
            }

            @Override
            public ByteString getInsertTimeStrBytes() {
                final Object insertTimeStr = this.insertTimeStr_;
                if (insertTimeStr instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)insertTimeStr);
                    this.insertTimeStr_ = byteString;
                    return byteString;
                }
                return (ByteString)insertTimeStr;
            }

            public Builder setInsertTimeStr(final String insertTimeStr) {
                if (insertTimeStr == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x800;
                this.insertTimeStr_ = insertTimeStr;
                this.onChanged();
                return this;
            }

            public Builder clearInsertTimeStr() {
                this.bitField0_ &= 0xFFFFF7FF;
                this.insertTimeStr_ = getDefaultInstance().getInsertTimeStr();
                this.onChanged();
                return this;
            }

            public Builder setInsertTimeStrBytes(final ByteString insertTimeStr_) {
                if (insertTimeStr_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x800;
                this.insertTimeStr_ = insertTimeStr_;
                this.onChanged();
                return this;
            }
        }
    }

    public interface IndustryFrameworkChainBasicItemOrBuilder extends MessageOrBuilder
    {
        boolean hasCid();

        long getCid();

        boolean hasMenuNodeId();

        long getMenuNodeId();

        boolean hasName();

        String getName();

        ByteString getNameBytes();

        boolean hasContent();

        String getContent();

        ByteString getContentBytes();

        boolean hasTicker();

        String getTicker();

        ByteString getTickerBytes();

        boolean hasInsertTime();

        String getInsertTime();

        ByteString getInsertTimeBytes();

        boolean hasShareUserName();

        String getShareUserName();

        ByteString getShareUserNameBytes();

        boolean hasShareUserId();

        String getShareUserId();

        ByteString getShareUserIdBytes();

        boolean hasShareOrgName();

        String getShareOrgName();

        ByteString getShareOrgNameBytes();

        boolean hasEditable();

        int getEditable();

        boolean hasShareUserPrincipalName();

        String getShareUserPrincipalName();

        ByteString getShareUserPrincipalNameBytes();

        boolean hasInsertTimeStr();

        String getInsertTimeStr();

        ByteString getInsertTimeStrBytes();
    }

    public static final class IndustryFrameworkFrameBasicItem extends GeneratedMessage implements IndustryFrameworkFrameBasicItemOrBuilder
    {
        private int bitField0_;
        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;
        public static final int CONTENT_FIELD_NUMBER = 2;
        private Object content_;
        public static final int CHAINID_FIELD_NUMBER = 3;
        private long chainId_;
        public static final int NODEID_FIELD_NUMBER = 4;
        private Object nodeId_;
        public static final int NODENAME_FIELD_NUMBER = 5;
        private Object nodeName_;
        public static final int MENUNODEID_FIELD_NUMBER = 6;
        private long menuNodeId_;
        public static final int VERSION_FIELD_NUMBER = 7;
        private Object version_;
        public static final int PARENTNAME_FIELD_NUMBER = 8;
        private Object parentName_;
        public static final int NAME_FIELD_NUMBER = 9;
        private Object name_;
        public static final int INSERTTIME_FIELD_NUMBER = 10;
        private Object insertTime_;
        public static final int SHAREUSERNAME_FIELD_NUMBER = 11;
        private Object shareUserName_;
        public static final int SHAREUSERID_FIELD_NUMBER = 12;
        private Object shareUserId_;
        public static final int SHAREORGNAME_FIELD_NUMBER = 13;
        private Object shareOrgName_;
        public static final int EDITABLE_FIELD_NUMBER = 14;
        private int editable_;
        public static final int SHAREUSERPRINCIPALNAME_FIELD_NUMBER = 15;
        private Object shareUserPrincipalName_;
        public static final int INSERTTIMESTR_FIELD_NUMBER = 16;
        private Object insertTimeStr_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        private IndustryFrameworkFrameBasicItem(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private IndustryFrameworkFrameBasicItem(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static IndustryFrameworkFrameBasicItem getDefaultInstance() {
            return IndustryFrameworkFrameBasicItem.defaultInstance;
        }

        @Override
        public IndustryFrameworkFrameBasicItem getDefaultInstanceForType() {
            return IndustryFrameworkFrameBasicItem.defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IndustryFrameworkFrameBasicItem(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        final int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            default: {
                                if (!this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                            case 8: {
                                this.bitField0_ |= 0x1;
                                this.cid_ = codedInputStream.readInt64();
                                continue;
                            }
                            case 18: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x2;
                                this.content_ = bytes;
                                continue;
                            }
                            case 24: {
                                this.bitField0_ |= 0x4;
                                this.chainId_ = codedInputStream.readInt64();
                                continue;
                            }
                            case 34: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x8;
                                this.nodeId_ = bytes;
                                continue;
                            }
                            case 42: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x10;
                                this.nodeName_ = bytes;
                                continue;
                            }
                            case 48: {
                                this.bitField0_ |= 0x20;
                                this.menuNodeId_ = codedInputStream.readInt64();
                                continue;
                            }
                            case 58: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x40;
                                this.version_ = bytes;
                                continue;
                            }
                            case 66: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x80;
                                this.parentName_ = bytes;
                                continue;
                            }
                            case 74: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x100;
                                this.name_ = bytes;
                                continue;
                            }
                            case 82: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x200;
                                this.insertTime_ = bytes;
                                continue;
                            }
                            case 90: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x400;
                                this.shareUserName_ = bytes;
                                continue;
                            }
                            case 98: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x800;
                                this.shareUserId_ = bytes;
                                continue;
                            }
                            case 106: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x1000;
                                this.shareOrgName_ = bytes;
                                continue;
                            }
                            case 112: {
                                this.bitField0_ |= 0x2000;
                                this.editable_ = codedInputStream.readInt32();
                                continue;
                            }
                            case 122: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x4000;
                                this.shareUserPrincipalName_ = bytes;
                                continue;
                            }
                            case 130: {
                                final ByteString bytes = codedInputStream.readBytes();
                                this.bitField0_ |= 0x8000;
                                this.insertTimeStr_ = bytes;
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        throw ex.setUnfinishedMessage(this);
                    }
                    catch (IOException ex) {
                        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable e) {
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_fieldAccessorTable.ensureFieldAccessorsInitialized(IndustryFrameworkFrameBasicItem.class, Builder.class);
        }

        public static Parser<IndustryFrameworkFrameBasicItem> PARSER = new AbstractParser<IndustryFrameworkFrameBasicItem>() {
            @Override
            public IndustryFrameworkFrameBasicItem parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new IndustryFrameworkFrameBasicItem(codedInputStream, extensionRegistryLite);
            }
        };

        @Override
        public Parser<IndustryFrameworkFrameBasicItem> getParserForType() {
            return IndustryFrameworkFrameBasicItem.PARSER;
        }

        @Override
        public boolean hasCid() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        @Override
        public long getCid() {
            return this.cid_;
        }

        @Override
        public boolean hasContent() {
            return (this.bitField0_ & 0x2) == 0x2;
        }

        @Override
        public String getContent() {
            final Object content = this.content_;
            if (content instanceof String) {
                return (String)content;
            }
            final ByteString byteString = (ByteString)content;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.content_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getContentBytes() {
            final Object content = this.content_;
            if (content instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)content);
                this.content_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)content;
        }

        @Override
        public boolean hasChainId() {
            return (this.bitField0_ & 0x4) == 0x4;
        }

        @Override
        public long getChainId() {
            return this.chainId_;
        }

        @Override
        public boolean hasNodeId() {
            return (this.bitField0_ & 0x8) == 0x8;
        }

        @Override
        public String getNodeId() {
            final Object nodeId = this.nodeId_;
            if (nodeId instanceof String) {
                return (String)nodeId;
            }
            final ByteString byteString = (ByteString)nodeId;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.nodeId_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getNodeIdBytes() {
            final Object nodeId = this.nodeId_;
            if (nodeId instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)nodeId);
                this.nodeId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)nodeId;
        }

        @Override
        public boolean hasNodeName() {
            return (this.bitField0_ & 0x10) == 0x10;
        }

        @Override
        public String getNodeName() {
            final Object nodeName = this.nodeName_;
            if (nodeName instanceof String) {
                return (String)nodeName;
            }
            final ByteString byteString = (ByteString)nodeName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.nodeName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getNodeNameBytes() {
            final Object nodeName = this.nodeName_;
            if (nodeName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)nodeName);
                this.nodeName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)nodeName;
        }

        @Override
        public boolean hasMenuNodeId() {
            return (this.bitField0_ & 0x20) == 0x20;
        }

        @Override
        public long getMenuNodeId() {
            return this.menuNodeId_;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 0x40) == 0x40;
        }

        @Override
        public String getVersion() {
            final Object version = this.version_;
            if (version instanceof String) {
                return (String)version;
            }
            final ByteString byteString = (ByteString)version;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.version_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getVersionBytes() {
            final Object version = this.version_;
            if (version instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)version);
                this.version_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)version;
        }

        @Override
        public boolean hasParentName() {
            return (this.bitField0_ & 0x80) == 0x80;
        }

        @Override
        public String getParentName() {
            final Object parentName = this.parentName_;
            if (parentName instanceof String) {
                return (String)parentName;
            }
            final ByteString byteString = (ByteString)parentName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.parentName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getParentNameBytes() {
            final Object parentName = this.parentName_;
            if (parentName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)parentName);
                this.parentName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)parentName;
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 0x100) == 0x100;
        }

        @Override
        public String getName() {
            final Object name = this.name_;
            if (name instanceof String) {
                return (String)name;
            }
            final ByteString byteString = (ByteString)name;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.name_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            final Object name = this.name_;
            if (name instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)name);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)name;
        }

        @Override
        public boolean hasInsertTime() {
            return (this.bitField0_ & 0x200) == 0x200;
        }

        @Override
        public String getInsertTime() {
            final Object insertTime = this.insertTime_;
            if (insertTime instanceof String) {
                return (String)insertTime;
            }
            final ByteString byteString = (ByteString)insertTime;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.insertTime_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInsertTimeBytes() {
            final Object insertTime = this.insertTime_;
            if (insertTime instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)insertTime);
                this.insertTime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)insertTime;
        }

        @Override
        public boolean hasShareUserName() {
            return (this.bitField0_ & 0x400) == 0x400;
        }

        @Override
        public String getShareUserName() {
            final Object shareUserName = this.shareUserName_;
            if (shareUserName instanceof String) {
                return (String)shareUserName;
            }
            final ByteString byteString = (ByteString)shareUserName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserNameBytes() {
            final Object shareUserName = this.shareUserName_;
            if (shareUserName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserName);
                this.shareUserName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserName;
        }

        @Override
        public boolean hasShareUserId() {
            return (this.bitField0_ & 0x800) == 0x800;
        }

        @Override
        public String getShareUserId() {
            final Object shareUserId = this.shareUserId_;
            if (shareUserId instanceof String) {
                return (String)shareUserId;
            }
            final ByteString byteString = (ByteString)shareUserId;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserId_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserIdBytes() {
            final Object shareUserId = this.shareUserId_;
            if (shareUserId instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserId);
                this.shareUserId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserId;
        }

        @Override
        public boolean hasShareOrgName() {
            return (this.bitField0_ & 0x1000) == 0x1000;
        }

        @Override
        public String getShareOrgName() {
            final Object shareOrgName = this.shareOrgName_;
            if (shareOrgName instanceof String) {
                return (String)shareOrgName;
            }
            final ByteString byteString = (ByteString)shareOrgName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareOrgName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareOrgNameBytes() {
            final Object shareOrgName = this.shareOrgName_;
            if (shareOrgName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareOrgName);
                this.shareOrgName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareOrgName;
        }

        @Override
        public boolean hasEditable() {
            return (this.bitField0_ & 0x2000) == 0x2000;
        }

        @Override
        public int getEditable() {
            return this.editable_;
        }

        @Override
        public boolean hasShareUserPrincipalName() {
            return (this.bitField0_ & 0x4000) == 0x4000;
        }

        @Override
        public String getShareUserPrincipalName() {
            final Object shareUserPrincipalName = this.shareUserPrincipalName_;
            if (shareUserPrincipalName instanceof String) {
                return (String)shareUserPrincipalName;
            }
            final ByteString byteString = (ByteString)shareUserPrincipalName;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.shareUserPrincipalName_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getShareUserPrincipalNameBytes() {
            final Object shareUserPrincipalName = this.shareUserPrincipalName_;
            if (shareUserPrincipalName instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)shareUserPrincipalName);
                this.shareUserPrincipalName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)shareUserPrincipalName;
        }

        @Override
        public boolean hasInsertTimeStr() {
            return (this.bitField0_ & 0x8000) == 0x8000;
        }

        @Override
        public String getInsertTimeStr() {
            final Object insertTimeStr = this.insertTimeStr_;
            if (insertTimeStr instanceof String) {
                return (String)insertTimeStr;
            }
            final ByteString byteString = (ByteString)insertTimeStr;
            final String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.insertTimeStr_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getInsertTimeStrBytes() {
            final Object insertTimeStr = this.insertTimeStr_;
            if (insertTimeStr instanceof String) {
                final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)insertTimeStr);
                this.insertTimeStr_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString)insertTimeStr;
        }

        private void initFields() {
            this.cid_ = 0L;
            this.content_ = "";
            this.chainId_ = 0L;
            this.nodeId_ = "";
            this.nodeName_ = "";
            this.menuNodeId_ = 0L;
            this.version_ = "";
            this.parentName_ = "";
            this.name_ = "";
            this.insertTime_ = "";
            this.shareUserName_ = "";
            this.shareUserId_ = "";
            this.shareOrgName_ = "";
            this.editable_ = 0;
            this.shareUserPrincipalName_ = "";
            this.insertTimeStr_ = "";
        }

        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                codedOutputStream.writeInt64(1, this.cid_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                codedOutputStream.writeBytes(2, this.getContentBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                codedOutputStream.writeInt64(3, this.chainId_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                codedOutputStream.writeBytes(4, this.getNodeIdBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                codedOutputStream.writeBytes(5, this.getNodeNameBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                codedOutputStream.writeInt64(6, this.menuNodeId_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                codedOutputStream.writeBytes(7, this.getVersionBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                codedOutputStream.writeBytes(8, this.getParentNameBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                codedOutputStream.writeBytes(9, this.getNameBytes());
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                codedOutputStream.writeBytes(10, this.getInsertTimeBytes());
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                codedOutputStream.writeBytes(11, this.getShareUserNameBytes());
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                codedOutputStream.writeBytes(12, this.getShareUserIdBytes());
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                codedOutputStream.writeBytes(13, this.getShareOrgNameBytes());
            }
            if ((this.bitField0_ & 0x2000) == 0x2000) {
                codedOutputStream.writeInt32(14, this.editable_);
            }
            if ((this.bitField0_ & 0x4000) == 0x4000) {
                codedOutputStream.writeBytes(15, this.getShareUserPrincipalNameBytes());
            }
            if ((this.bitField0_ & 0x8000) == 0x8000) {
                codedOutputStream.writeBytes(16, this.getInsertTimeStrBytes());
            }
            this.getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            memoizedSerializedSize = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                memoizedSerializedSize += CodedOutputStream.computeInt64Size(1, this.cid_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(2, this.getContentBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                memoizedSerializedSize += CodedOutputStream.computeInt64Size(3, this.chainId_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(4, this.getNodeIdBytes());
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(5, this.getNodeNameBytes());
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                memoizedSerializedSize += CodedOutputStream.computeInt64Size(6, this.menuNodeId_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(7, this.getVersionBytes());
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(8, this.getParentNameBytes());
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(9, this.getNameBytes());
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(10, this.getInsertTimeBytes());
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(11, this.getShareUserNameBytes());
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(12, this.getShareUserIdBytes());
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(13, this.getShareOrgNameBytes());
            }
            if ((this.bitField0_ & 0x2000) == 0x2000) {
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(14, this.editable_);
            }
            if ((this.bitField0_ & 0x4000) == 0x4000) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(15, this.getShareUserPrincipalNameBytes());
            }
            if ((this.bitField0_ & 0x8000) == 0x8000) {
                memoizedSerializedSize += CodedOutputStream.computeBytesSize(16, this.getInsertTimeStrBytes());
            }
            return this.memoizedSerializedSize = memoizedSerializedSize + this.getUnknownFields().getSerializedSize();
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(byteString);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(array);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(array, extensionRegistryLite);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final InputStream inputStream) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(inputStream);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static IndustryFrameworkFrameBasicItem parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseDelimitedFrom(inputStream);
        }

        public static IndustryFrameworkFrameBasicItem parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(codedInputStream);
        }

        public static IndustryFrameworkFrameBasicItem parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return IndustryFrameworkFrameBasicItem.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(final IndustryFrameworkFrameBasicItem industryFrameworkFrameBasicItem) {
            return newBuilder().mergeFrom(industryFrameworkFrameBasicItem);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        private static final IndustryFrameworkFrameBasicItem defaultInstance = new IndustryFrameworkFrameBasicItem(true);

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements IndustryFrameworkFrameBasicItemOrBuilder
        {
            private int bitField0_;
            private long cid_;
            private Object content_;
            private long chainId_;
            private Object nodeId_;
            private Object nodeName_;
            private long menuNodeId_;
            private Object version_;
            private Object parentName_;
            private Object name_;
            private Object insertTime_;
            private Object shareUserName_;
            private Object shareUserId_;
            private Object shareOrgName_;
            private int editable_;
            private Object shareUserPrincipalName_;
            private Object insertTimeStr_;

            public static final Descriptors.Descriptor getDescriptor() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_fieldAccessorTable.ensureFieldAccessorsInitialized(IndustryFrameworkFrameBasicItem.class, Builder.class);
            }

            private Builder() {
                this.content_ = "";
                this.nodeId_ = "";
                this.nodeName_ = "";
                this.version_ = "";
                this.parentName_ = "";
                this.name_ = "";
                this.insertTime_ = "";
                this.shareUserName_ = "";
                this.shareUserId_ = "";
                this.shareOrgName_ = "";
                this.shareUserPrincipalName_ = "";
                this.insertTimeStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent builderParent) {
                super(builderParent);
                this.content_ = "";
                this.nodeId_ = "";
                this.nodeName_ = "";
                this.version_ = "";
                this.parentName_ = "";
                this.name_ = "";
                this.insertTime_ = "";
                this.shareUserName_ = "";
                this.shareUserId_ = "";
                this.shareOrgName_ = "";
                this.shareUserPrincipalName_ = "";
                this.insertTimeStr_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (IndustryFrameworkFrameBasicItem.alwaysUseFieldBuilders) {}
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.cid_ = 0L;
                this.bitField0_ &= 0xFFFFFFFE;
                this.content_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                this.chainId_ = 0L;
                this.bitField0_ &= 0xFFFFFFFB;
                this.nodeId_ = "";
                this.bitField0_ &= 0xFFFFFFF7;
                this.nodeName_ = "";
                this.bitField0_ &= 0xFFFFFFEF;
                this.menuNodeId_ = 0L;
                this.bitField0_ &= 0xFFFFFFDF;
                this.version_ = "";
                this.bitField0_ &= 0xFFFFFFBF;
                this.parentName_ = "";
                this.bitField0_ &= 0xFFFFFF7F;
                this.name_ = "";
                this.bitField0_ &= 0xFFFFFEFF;
                this.insertTime_ = "";
                this.bitField0_ &= 0xFFFFFDFF;
                this.shareUserName_ = "";
                this.bitField0_ &= 0xFFFFFBFF;
                this.shareUserId_ = "";
                this.bitField0_ &= 0xFFFFF7FF;
                this.shareOrgName_ = "";
                this.bitField0_ &= 0xFFFFEFFF;
                this.editable_ = 0;
                this.bitField0_ &= 0xFFFFDFFF;
                this.shareUserPrincipalName_ = "";
                this.bitField0_ &= 0xFFFFBFFF;
                this.insertTimeStr_ = "";
                this.bitField0_ &= 0xFFFF7FFF;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return IndustryFrameworkInfosProto.internal_static_com_calnetor_bdb_rrp_common_pb_IndustryFrameworkFrameBasicItem_descriptor;
            }

            @Override
            public IndustryFrameworkFrameBasicItem getDefaultInstanceForType() {
                return IndustryFrameworkFrameBasicItem.getDefaultInstance();
            }

            @Override
            public IndustryFrameworkFrameBasicItem build() {
                final IndustryFrameworkFrameBasicItem buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            @Override
            public IndustryFrameworkFrameBasicItem buildPartial() {
                final IndustryFrameworkFrameBasicItem industryFrameworkFrameBasicItem = new IndustryFrameworkFrameBasicItem(this);
                final int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                industryFrameworkFrameBasicItem.cid_ = this.cid_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                industryFrameworkFrameBasicItem.content_ = this.content_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                industryFrameworkFrameBasicItem.chainId_ = this.chainId_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                industryFrameworkFrameBasicItem.nodeId_ = this.nodeId_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                industryFrameworkFrameBasicItem.nodeName_ = this.nodeName_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                industryFrameworkFrameBasicItem.menuNodeId_ = this.menuNodeId_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                industryFrameworkFrameBasicItem.version_ = this.version_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                industryFrameworkFrameBasicItem.parentName_ = this.parentName_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                industryFrameworkFrameBasicItem.name_ = this.name_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x200;
                }
                industryFrameworkFrameBasicItem.insertTime_ = this.insertTime_;
                if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x400;
                }
                industryFrameworkFrameBasicItem.shareUserName_ = this.shareUserName_;
                if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x800;
                }
                industryFrameworkFrameBasicItem.shareUserId_ = this.shareUserId_;
                if ((from_bitField0_ & 0x1000) == 0x1000) {
                    to_bitField0_ |= 0x1000;
                }
                industryFrameworkFrameBasicItem.shareOrgName_ = this.shareOrgName_;
                if ((from_bitField0_ & 0x2000) == 0x2000) {
                    to_bitField0_ |= 0x2000;
                }
                industryFrameworkFrameBasicItem.editable_ = this.editable_;
                if ((from_bitField0_ & 0x4000) == 0x4000) {
                    to_bitField0_ |= 0x4000;
                }
                industryFrameworkFrameBasicItem.shareUserPrincipalName_ = this.shareUserPrincipalName_;
                if ((from_bitField0_ & 0x8000) == 0x8000) {
                    to_bitField0_ |= 0x8000;
                }
                industryFrameworkFrameBasicItem.insertTimeStr_ = this.insertTimeStr_;
                industryFrameworkFrameBasicItem.bitField0_ = to_bitField0_;
                this.onBuilt();
                return industryFrameworkFrameBasicItem;
            }

            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof IndustryFrameworkFrameBasicItem) {
                    return this.mergeFrom((IndustryFrameworkFrameBasicItem)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(final IndustryFrameworkFrameBasicItem industryFrameworkFrameBasicItem) {
                if (industryFrameworkFrameBasicItem == IndustryFrameworkFrameBasicItem.getDefaultInstance()) {
                    return this;
                }
                if (industryFrameworkFrameBasicItem.hasCid()) {
                    this.setCid(industryFrameworkFrameBasicItem.getCid());
                }
                if (industryFrameworkFrameBasicItem.hasContent()) {
                    this.bitField0_ |= 0x2;
                    this.content_ = industryFrameworkFrameBasicItem.content_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasChainId()) {
                    this.setChainId(industryFrameworkFrameBasicItem.getChainId());
                }
                if (industryFrameworkFrameBasicItem.hasNodeId()) {
                    this.bitField0_ |= 0x8;
                    this.nodeId_ = industryFrameworkFrameBasicItem.nodeId_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasNodeName()) {
                    this.bitField0_ |= 0x10;
                    this.nodeName_ = industryFrameworkFrameBasicItem.nodeName_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasMenuNodeId()) {
                    this.setMenuNodeId(industryFrameworkFrameBasicItem.getMenuNodeId());
                }
                if (industryFrameworkFrameBasicItem.hasVersion()) {
                    this.bitField0_ |= 0x40;
                    this.version_ = industryFrameworkFrameBasicItem.version_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasParentName()) {
                    this.bitField0_ |= 0x80;
                    this.parentName_ = industryFrameworkFrameBasicItem.parentName_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasName()) {
                    this.bitField0_ |= 0x100;
                    this.name_ = industryFrameworkFrameBasicItem.name_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasInsertTime()) {
                    this.bitField0_ |= 0x200;
                    this.insertTime_ = industryFrameworkFrameBasicItem.insertTime_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasShareUserName()) {
                    this.bitField0_ |= 0x400;
                    this.shareUserName_ = industryFrameworkFrameBasicItem.shareUserName_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasShareUserId()) {
                    this.bitField0_ |= 0x800;
                    this.shareUserId_ = industryFrameworkFrameBasicItem.shareUserId_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasShareOrgName()) {
                    this.bitField0_ |= 0x1000;
                    this.shareOrgName_ = industryFrameworkFrameBasicItem.shareOrgName_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasEditable()) {
                    this.setEditable(industryFrameworkFrameBasicItem.getEditable());
                }
                if (industryFrameworkFrameBasicItem.hasShareUserPrincipalName()) {
                    this.bitField0_ |= 0x4000;
                    this.shareUserPrincipalName_ = industryFrameworkFrameBasicItem.shareUserPrincipalName_;
                    this.onChanged();
                }
                if (industryFrameworkFrameBasicItem.hasInsertTimeStr()) {
                    this.bitField0_ |= 0x8000;
                    this.insertTimeStr_ = industryFrameworkFrameBasicItem.insertTimeStr_;
                    this.onChanged();
                }
                this.mergeUnknownFields(industryFrameworkFrameBasicItem.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                IndustryFrameworkFrameBasicItem industryFrameworkFrameBasicItem = null;
                try {
                    industryFrameworkFrameBasicItem = IndustryFrameworkFrameBasicItem.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    industryFrameworkFrameBasicItem = (IndustryFrameworkFrameBasicItem)ex.getUnfinishedMessage();
                    throw ex;
                }
                finally {
                    if (industryFrameworkFrameBasicItem != null) {
                        this.mergeFrom(industryFrameworkFrameBasicItem);
                    }
                }
                return this;
            }

            @Override
            public boolean hasCid() {
                return (this.bitField0_ & 0x1) == 0x1;
            }

            @Override
            public long getCid() {
                return this.cid_;
            }

            public Builder setCid(final long cid) {
                this.bitField0_ |= 0x1;
                this.cid_ = cid;
                this.onChanged();
                return this;
            }

            public Builder clearCid() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.cid_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasContent() {
                return (this.bitField0_ & 0x2) == 0x2;
            }

            @Override
            public String getContent() {
                final Object content = this.content_;
                if (!(content instanceof String)) {
                    final ByteString byteString = (ByteString)content;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.content_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)content;
            }

            @Override
            public ByteString getContentBytes() {
                final Object content = this.content_;
                if (content instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)content);
                    this.content_ = byteString;
                    return byteString;
                }
                return (ByteString)content;
            }

            public Builder setContent(final String content) {
                if (content == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.content_ = content;
                this.onChanged();
                return this;
            }

            public Builder clearContent() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.content_ = getDefaultInstance().getContent();
                this.onChanged();
                return this;
            }

            public Builder setContentBytes(final ByteString content_) {
                if (content_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.content_ = content_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasChainId() {
                return (this.bitField0_ & 0x4) == 0x4;
            }

            @Override
            public long getChainId() {
                return this.chainId_;
            }

            public Builder setChainId(final long chainId) {
                this.bitField0_ |= 0x4;
                this.chainId_ = chainId;
                this.onChanged();
                return this;
            }

            public Builder clearChainId() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.chainId_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasNodeId() {
                return (this.bitField0_ & 0x8) == 0x8;
            }

            @Override
            public String getNodeId() {
                final Object nodeId = this.nodeId_;
                if (!(nodeId instanceof String)) {
                    final ByteString byteString = (ByteString)nodeId;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.nodeId_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)nodeId;
            }

            @Override
            public ByteString getNodeIdBytes() {
                final Object nodeId = this.nodeId_;
                if (nodeId instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)nodeId);
                    this.nodeId_ = byteString;
                    return byteString;
                }
                return (ByteString)nodeId;
            }

            public Builder setNodeId(final String nodeId) {
                if (nodeId == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.nodeId_ = nodeId;
                this.onChanged();
                return this;
            }

            public Builder clearNodeId() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.nodeId_ = getDefaultInstance().getNodeId();
                this.onChanged();
                return this;
            }

            public Builder setNodeIdBytes(final ByteString nodeId_) {
                if (nodeId_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.nodeId_ = nodeId_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasNodeName() {
                return (this.bitField0_ & 0x10) == 0x10;
            }

            @Override
            public String getNodeName() {
                final Object nodeName = this.nodeName_;
                if (!(nodeName instanceof String)) {
                    final ByteString byteString = (ByteString)nodeName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.nodeName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)nodeName;
            }

            @Override
            public ByteString getNodeNameBytes() {
                final Object nodeName = this.nodeName_;
                if (nodeName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)nodeName);
                    this.nodeName_ = byteString;
                    return byteString;
                }
                return (ByteString)nodeName;
            }

            public Builder setNodeName(final String nodeName) {
                if (nodeName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.nodeName_ = nodeName;
                this.onChanged();
                return this;
            }

            public Builder clearNodeName() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.nodeName_ = getDefaultInstance().getNodeName();
                this.onChanged();
                return this;
            }

            public Builder setNodeNameBytes(final ByteString nodeName_) {
                if (nodeName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x10;
                this.nodeName_ = nodeName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMenuNodeId() {
                return (this.bitField0_ & 0x20) == 0x20;
            }

            @Override
            public long getMenuNodeId() {
                return this.menuNodeId_;
            }

            public Builder setMenuNodeId(final long menuNodeId) {
                this.bitField0_ |= 0x20;
                this.menuNodeId_ = menuNodeId;
                this.onChanged();
                return this;
            }

            public Builder clearMenuNodeId() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.menuNodeId_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasVersion() {
                return (this.bitField0_ & 0x40) == 0x40;
            }

            @Override
            public String getVersion() {
                final Object version = this.version_;
                if (!(version instanceof String)) {
                    final ByteString byteString = (ByteString)version;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.version_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)version;
            }

            @Override
            public ByteString getVersionBytes() {
                final Object version = this.version_;
                if (version instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)version);
                    this.version_ = byteString;
                    return byteString;
                }
                return (ByteString)version;
            }

            public Builder setVersion(final String version) {
                if (version == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.version_ = version;
                this.onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.version_ = getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            public Builder setVersionBytes(final ByteString version_) {
                if (version_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.version_ = version_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasParentName() {
                return (this.bitField0_ & 0x80) == 0x80;
            }

            @Override
            public String getParentName() {
                final Object parentName = this.parentName_;
                if (!(parentName instanceof String)) {
                    final ByteString byteString = (ByteString)parentName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.parentName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)parentName;
            }

            @Override
            public ByteString getParentNameBytes() {
                final Object parentName = this.parentName_;
                if (parentName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)parentName);
                    this.parentName_ = byteString;
                    return byteString;
                }
                return (ByteString)parentName;
            }

            public Builder setParentName(final String parentName) {
                if (parentName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.parentName_ = parentName;
                this.onChanged();
                return this;
            }

            public Builder clearParentName() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.parentName_ = getDefaultInstance().getParentName();
                this.onChanged();
                return this;
            }

            public Builder setParentNameBytes(final ByteString parentName_) {
                if (parentName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.parentName_ = parentName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0_ & 0x100) == 0x100;
            }

            @Override
            public String getName() {
                final Object name = this.name_;
                if (!(name instanceof String)) {
                    final ByteString byteString = (ByteString)name;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.name_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)name;
            }

            @Override
            public ByteString getNameBytes() {
                final Object name = this.name_;
                if (name instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)name);
                    this.name_ = byteString;
                    return byteString;
                }
                return (ByteString)name;
            }

            public Builder setName(final String name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.name_ = name;
                this.onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.name_ = getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(final ByteString name_) {
                if (name_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.name_ = name_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasInsertTime() {
                return (this.bitField0_ & 0x200) == 0x200;
            }

            @Override
            public String getInsertTime() {
                final Object insertTime = this.insertTime_;
                if (!(insertTime instanceof String)) {
                    final ByteString byteString = (ByteString)insertTime;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.insertTime_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)insertTime;
            }

            @Override
            public ByteString getInsertTimeBytes() {
                final Object insertTime = this.insertTime_;
                if (insertTime instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)insertTime);
                    this.insertTime_ = byteString;
                    return byteString;
                }
                return (ByteString)insertTime;
            }

            public Builder setInsertTime(final String insertTime) {
                if (insertTime == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x200;
                this.insertTime_ = insertTime;
                this.onChanged();
                return this;
            }

            public Builder clearInsertTime() {
                this.bitField0_ &= 0xFFFFFDFF;
                this.insertTime_ = getDefaultInstance().getInsertTime();
                this.onChanged();
                return this;
            }

            public Builder setInsertTimeBytes(final ByteString insertTime_) {
                if (insertTime_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x200;
                this.insertTime_ = insertTime_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserName() {
                return (this.bitField0_ & 0x400) == 0x400;
            }

            @Override
            public String getShareUserName() {
                final Object shareUserName = this.shareUserName_;
                if (!(shareUserName instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserName;
            }

            @Override
            public ByteString getShareUserNameBytes() {
                final Object shareUserName = this.shareUserName_;
                if (shareUserName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserName);
                    this.shareUserName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserName;
            }

            public Builder setShareUserName(final String shareUserName) {
                if (shareUserName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x400;
                this.shareUserName_ = shareUserName;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserName() {
                this.bitField0_ &= 0xFFFFFBFF;
                this.shareUserName_ = getDefaultInstance().getShareUserName();
                this.onChanged();
                return this;
            }

            public Builder setShareUserNameBytes(final ByteString shareUserName_) {
                if (shareUserName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x400;
                this.shareUserName_ = shareUserName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserId() {
                return (this.bitField0_ & 0x800) == 0x800;
            }

            @Override
            public String getShareUserId() {
                final Object shareUserId = this.shareUserId_;
                if (!(shareUserId instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserId;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserId_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserId;
            }

            @Override
            public ByteString getShareUserIdBytes() {
                final Object shareUserId = this.shareUserId_;
                if (shareUserId instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserId);
                    this.shareUserId_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserId;
            }

            public Builder setShareUserId(final String shareUserId) {
                if (shareUserId == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x800;
                this.shareUserId_ = shareUserId;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserId() {
                this.bitField0_ &= 0xFFFFF7FF;
                this.shareUserId_ = getDefaultInstance().getShareUserId();
                this.onChanged();
                return this;
            }

            public Builder setShareUserIdBytes(final ByteString shareUserId_) {
                if (shareUserId_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x800;
                this.shareUserId_ = shareUserId_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareOrgName() {
                return (this.bitField0_ & 0x1000) == 0x1000;
            }

            @Override
            public String getShareOrgName() {
                final Object shareOrgName = this.shareOrgName_;
                if (!(shareOrgName instanceof String)) {
                    final ByteString byteString = (ByteString)shareOrgName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareOrgName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareOrgName;
            }

            @Override
            public ByteString getShareOrgNameBytes() {
                final Object shareOrgName = this.shareOrgName_;
                if (shareOrgName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareOrgName);
                    this.shareOrgName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareOrgName;
            }

            public Builder setShareOrgName(final String shareOrgName) {
                if (shareOrgName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1000;
                this.shareOrgName_ = shareOrgName;
                this.onChanged();
                return this;
            }

            public Builder clearShareOrgName() {
                this.bitField0_ &= 0xFFFFEFFF;
                this.shareOrgName_ = getDefaultInstance().getShareOrgName();
                this.onChanged();
                return this;
            }

            public Builder setShareOrgNameBytes(final ByteString shareOrgName_) {
                if (shareOrgName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1000;
                this.shareOrgName_ = shareOrgName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasEditable() {
                return (this.bitField0_ & 0x2000) == 0x2000;
            }

            @Override
            public int getEditable() {
                return this.editable_;
            }

            public Builder setEditable(final int editable) {
                this.bitField0_ |= 0x2000;
                this.editable_ = editable;
                this.onChanged();
                return this;
            }

            public Builder clearEditable() {
                this.bitField0_ &= 0xFFFFDFFF;
                this.editable_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasShareUserPrincipalName() {
                return (this.bitField0_ & 0x4000) == 0x4000;
            }

            @Override
            public String getShareUserPrincipalName() {
                final Object shareUserPrincipalName = this.shareUserPrincipalName_;
                if (!(shareUserPrincipalName instanceof String)) {
                    final ByteString byteString = (ByteString)shareUserPrincipalName;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.shareUserPrincipalName_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)shareUserPrincipalName;
            }

            @Override
            public ByteString getShareUserPrincipalNameBytes() {
                final Object shareUserPrincipalName = this.shareUserPrincipalName_;
                if (shareUserPrincipalName instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)shareUserPrincipalName);
                    this.shareUserPrincipalName_ = byteString;
                    return byteString;
                }
                return (ByteString)shareUserPrincipalName;
            }

            public Builder setShareUserPrincipalName(final String shareUserPrincipalName) {
                if (shareUserPrincipalName == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4000;
                this.shareUserPrincipalName_ = shareUserPrincipalName;
                this.onChanged();
                return this;
            }

            public Builder clearShareUserPrincipalName() {
                this.bitField0_ &= 0xFFFFBFFF;
                this.shareUserPrincipalName_ = getDefaultInstance().getShareUserPrincipalName();
                this.onChanged();
                return this;
            }

            public Builder setShareUserPrincipalNameBytes(final ByteString shareUserPrincipalName_) {
                if (shareUserPrincipalName_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4000;
                this.shareUserPrincipalName_ = shareUserPrincipalName_;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasInsertTimeStr() {
                return (this.bitField0_ & 0x8000) == 0x8000;
            }

            @Override
            public String getInsertTimeStr() {
                final Object insertTimeStr = this.insertTimeStr_;
                if (!(insertTimeStr instanceof String)) {
                    final ByteString byteString = (ByteString)insertTimeStr;
                    final String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.insertTimeStr_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String)insertTimeStr;
            }

            @Override
            public ByteString getInsertTimeStrBytes() {
                final Object insertTimeStr = this.insertTimeStr_;
                if (insertTimeStr instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)insertTimeStr);
                    this.insertTimeStr_ = byteString;
                    return byteString;
                }
                return (ByteString)insertTimeStr;
            }

            public Builder setInsertTimeStr(final String insertTimeStr) {
                if (insertTimeStr == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8000;
                this.insertTimeStr_ = insertTimeStr;
                this.onChanged();
                return this;
            }

            public Builder clearInsertTimeStr() {
                this.bitField0_ &= 0xFFFF7FFF;
                this.insertTimeStr_ = getDefaultInstance().getInsertTimeStr();
                this.onChanged();
                return this;
            }

            public Builder setInsertTimeStrBytes(final ByteString insertTimeStr_) {
                if (insertTimeStr_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8000;
                this.insertTimeStr_ = insertTimeStr_;
                this.onChanged();
                return this;
            }
        }
    }

    public interface IndustryFrameworkFrameBasicItemOrBuilder extends MessageOrBuilder
    {
        boolean hasCid();

        long getCid();

        boolean hasContent();

        String getContent();

        ByteString getContentBytes();

        boolean hasChainId();

        long getChainId();

        boolean hasNodeId();

        String getNodeId();

        ByteString getNodeIdBytes();

        boolean hasNodeName();

        String getNodeName();

        ByteString getNodeNameBytes();

        boolean hasMenuNodeId();

        long getMenuNodeId();

        boolean hasVersion();

        String getVersion();

        ByteString getVersionBytes();

        boolean hasParentName();

        String getParentName();

        ByteString getParentNameBytes();

        boolean hasName();

        String getName();

        ByteString getNameBytes();

        boolean hasInsertTime();

        String getInsertTime();

        ByteString getInsertTimeBytes();

        boolean hasShareUserName();

        String getShareUserName();

        ByteString getShareUserNameBytes();

        boolean hasShareUserId();

        String getShareUserId();

        ByteString getShareUserIdBytes();

        boolean hasShareOrgName();

        String getShareOrgName();

        ByteString getShareOrgNameBytes();

        boolean hasEditable();

        int getEditable();

        boolean hasShareUserPrincipalName();

        String getShareUserPrincipalName();

        ByteString getShareUserPrincipalNameBytes();

        boolean hasInsertTimeStr();

        String getInsertTimeStr();

        ByteString getInsertTimeStrBytes();
    }
}
