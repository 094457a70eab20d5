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

public final class InfoNewsSubscribeRuleListProto {
   private static com.google.protobuf.Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_fieldAccessorTable;
   private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u001fInfoNewsSubscribeRuleList.proto\u0012\u001ecom.calnetor.bdb.rrp.common.pb\u001a\u001bInfoNewsSubscribeRule.proto\"q\n\u0019InfoNewsSubscribeRuleList\u0012T\n\u0015infoNewsSubscribeRule\u0018\u0001 \u0003(\u000b25.com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRuleBE\n#com.calnetor.bdb.rrp.common.pb.beanB\u001eInfoNewsSubscribeRuleListProto"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            InfoNewsSubscribeRuleListProto.descriptor = root;
            return null;
         }
      };
      com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{InfoNewsSubscribeRuleProto.getDescriptor()}, assigner);
      internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor = (com.google.protobuf.Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor, new String[]{"InfoNewsSubscribeRule"});
      InfoNewsSubscribeRuleProto.getDescriptor();
   }

   private InfoNewsSubscribeRuleListProto() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface InfoNewsSubscribeRuleListOrBuilder extends MessageOrBuilder {
      List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> getInfoNewsSubscribeRuleList();

      InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule getInfoNewsSubscribeRule(int index);

      int getInfoNewsSubscribeRuleCount();

      List<? extends InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder> getInfoNewsSubscribeRuleOrBuilderList();

      InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder getInfoNewsSubscribeRuleOrBuilder(int index);
   }

   public static final class InfoNewsSubscribeRuleList extends GeneratedMessage implements InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleListOrBuilder {
      private static final InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList defaultInstance;
      public static final int INFONEWSSUBSCRIBERULE_FIELD_NUMBER = 1;
      private List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> infoNewsSubscribeRule_;
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;
      private final UnknownFieldSet unknownFields;
      public static Parser<InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList> PARSER;
      private byte memoizedIsInitialized;

      private InfoNewsSubscribeRuleList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  if((mutable_bitField0_ & 1) != 1) {
                     this.infoNewsSubscribeRule_ = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  this.infoNewsSubscribeRule_.add(input.readMessage(InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.PARSER, extensionRegistry));
                  break;
               default:
                  if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            if((mutable_bitField0_ & 1) == 1) {
               this.infoNewsSubscribeRule_ = Collections.unmodifiableList(this.infoNewsSubscribeRule_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }

      private InfoNewsSubscribeRuleList(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private InfoNewsSubscribeRuleList(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList getDefaultInstance() {
         return defaultInstance;
      }

      public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
         return InfoNewsSubscribeRuleListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return InfoNewsSubscribeRuleListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_fieldAccessorTable.ensureFieldAccessorsInitialized(InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.class, InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder.class);
      }

      public Parser<InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList> getParserForType() {
         return PARSER;
      }

      public List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> getInfoNewsSubscribeRuleList() {
         return this.infoNewsSubscribeRule_;
      }

      public List<? extends InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder> getInfoNewsSubscribeRuleOrBuilderList() {
         return this.infoNewsSubscribeRule_;
      }

      public int getInfoNewsSubscribeRuleCount() {
         return this.infoNewsSubscribeRule_.size();
      }

      public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule getInfoNewsSubscribeRule(int index) {
         return this.infoNewsSubscribeRule_.get(index);
      }

      public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder getInfoNewsSubscribeRuleOrBuilder(int index) {
         return this.infoNewsSubscribeRule_.get(index);
      }

      private void initFields() {
         this.infoNewsSubscribeRule_ = Collections.emptyList();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized != 1) {
            if(isInitialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         } else {
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();

         for(int i = 0; i < this.infoNewsSubscribeRule_.size(); ++i) {
            output.writeMessage(1, this.infoNewsSubscribeRule_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.infoNewsSubscribeRule_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.infoNewsSubscribeRule_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(InputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseDelimitedFrom(InputStream input) throws IOException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(CodedInputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder newBuilder() {
         return InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder.create();
      }

      public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder newBuilderForType() {
         return newBuilder();
      }

      public static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder newBuilder(InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder toBuilder() {
         return newBuilder(this);
      }

      protected InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder builder = new InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder(parent);
         return builder;
      }

      static {
         defaultInstance = new InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList(true);
         PARSER = new AbstractParser<InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList>() {
            public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList(input, extensionRegistry);
            }
         };
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessage.Builder<InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder> implements InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleListOrBuilder {
         private int bitField0_;
         private List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> infoNewsSubscribeRule_ = Collections.emptyList();
         private RepeatedFieldBuilder<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder> infoNewsSubscribeRuleBuilder_;

         public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return InfoNewsSubscribeRuleListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor;
         }

         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoNewsSubscribeRuleListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_fieldAccessorTable.ensureFieldAccessorsInitialized(InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.class, InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if(InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.alwaysUseFieldBuilders) {
               this.getInfoNewsSubscribeRuleFieldBuilder();
            }

         }

         private static InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder create() {
            return new InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder();
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder clear() {
            super.clear();
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.infoNewsSubscribeRule_ = Collections.emptyList();
               this.bitField0_ &= -2;
            } else {
               this.infoNewsSubscribeRuleBuilder_.clear();
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return InfoNewsSubscribeRuleListProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRuleList_descriptor;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList getDefaultInstanceForType() {
            return InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.getDefaultInstance();
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList build() {
            InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList buildPartial() {
            InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList result = new InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList(this);
            int from_bitField0_ = this.bitField0_;
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               if((this.bitField0_ & 1) == 1) {
                  this.infoNewsSubscribeRule_ = Collections.unmodifiableList(this.infoNewsSubscribeRule_);
                  this.bitField0_ &= -2;
               }

               result.infoNewsSubscribeRule_ = this.infoNewsSubscribeRule_;
            } else {
               result.infoNewsSubscribeRule_ = this.infoNewsSubscribeRuleBuilder_.build();
            }

            this.onBuilt();
            return result;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder mergeFrom(Message other) {
            return other instanceof InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList?this.mergeFrom((InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList)other):super.mergeFrom(other);
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder mergeFrom(InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList other) {
            if(other == InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.getDefaultInstance()) {
               return this;
            } else {
               if(this.infoNewsSubscribeRuleBuilder_ == null) {
                  if(!other.infoNewsSubscribeRule_.isEmpty()) {
                     if(this.infoNewsSubscribeRule_.isEmpty()) {
                        this.infoNewsSubscribeRule_ = other.infoNewsSubscribeRule_;
                        this.bitField0_ &= -2;
                     } else {
                        this.ensureInfoNewsSubscribeRuleIsMutable();
                        this.infoNewsSubscribeRule_.addAll(other.infoNewsSubscribeRule_);
                     }

                     this.onChanged();
                  }
               } else if(!other.infoNewsSubscribeRule_.isEmpty()) {
                  if(this.infoNewsSubscribeRuleBuilder_.isEmpty()) {
                     this.infoNewsSubscribeRuleBuilder_.dispose();
                     this.infoNewsSubscribeRuleBuilder_ = null;
                     this.infoNewsSubscribeRule_ = other.infoNewsSubscribeRule_;
                     this.bitField0_ &= -2;
                     this.infoNewsSubscribeRuleBuilder_ = InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.alwaysUseFieldBuilders?this.getInfoNewsSubscribeRuleFieldBuilder():null;
                  } else {
                     this.infoNewsSubscribeRuleBuilder_.addAllMessages(other.infoNewsSubscribeRule_);
                  }
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList parsedMessage = null;

            try {
               parsedMessage = InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList)e.getUnfinishedMessage();
               throw e;
            } finally {
               if(parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         private void ensureInfoNewsSubscribeRuleIsMutable() {
            if((this.bitField0_ & 1) != 1) {
               this.infoNewsSubscribeRule_ = new ArrayList(this.infoNewsSubscribeRule_);
               this.bitField0_ |= 1;
            }

         }

         public List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> getInfoNewsSubscribeRuleList() {
            return this.infoNewsSubscribeRuleBuilder_ == null?Collections.unmodifiableList(this.infoNewsSubscribeRule_):this.infoNewsSubscribeRuleBuilder_.getMessageList();
         }

         public int getInfoNewsSubscribeRuleCount() {
            return this.infoNewsSubscribeRuleBuilder_ == null?this.infoNewsSubscribeRule_.size():this.infoNewsSubscribeRuleBuilder_.getCount();
         }

         public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule getInfoNewsSubscribeRule(int index) {
            return this.infoNewsSubscribeRuleBuilder_ == null?this.infoNewsSubscribeRule_.get(index):this.infoNewsSubscribeRuleBuilder_.getMessage(index);
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder setInfoNewsSubscribeRule(int index, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule value) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.set(index, value);
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.setMessage(index, value);
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder setInfoNewsSubscribeRule(int index, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder builderForValue) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder addInfoNewsSubscribeRule(InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule value) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.add(value);
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.addMessage(value);
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder addInfoNewsSubscribeRule(int index, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule value) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               if(value == null) {
                  throw new NullPointerException();
               }

               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.add(index, value);
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.addMessage(index, value);
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder addInfoNewsSubscribeRule(InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder builderForValue) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder addInfoNewsSubscribeRule(int index, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder builderForValue) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder addAllInfoNewsSubscribeRule(Iterable<? extends InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule> values) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.ensureInfoNewsSubscribeRuleIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.infoNewsSubscribeRule_);
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.addAllMessages(values);
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder clearInfoNewsSubscribeRule() {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.infoNewsSubscribeRule_ = Collections.emptyList();
               this.bitField0_ &= -2;
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.clear();
            }

            return this;
         }

         public InfoNewsSubscribeRuleListProto.InfoNewsSubscribeRuleList.Builder removeInfoNewsSubscribeRule(int index) {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.ensureInfoNewsSubscribeRuleIsMutable();
               this.infoNewsSubscribeRule_.remove(index);
               this.onChanged();
            } else {
               this.infoNewsSubscribeRuleBuilder_.remove(index);
            }

            return this;
         }

         public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder getInfoNewsSubscribeRuleBuilder(int index) {
            return (InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder)this.getInfoNewsSubscribeRuleFieldBuilder().getBuilder(index);
         }

         public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder getInfoNewsSubscribeRuleOrBuilder(int index) {
            return this.infoNewsSubscribeRuleBuilder_ == null?this.infoNewsSubscribeRule_.get(index):this.infoNewsSubscribeRuleBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder> getInfoNewsSubscribeRuleOrBuilderList() {
            return this.infoNewsSubscribeRuleBuilder_ != null?this.infoNewsSubscribeRuleBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.infoNewsSubscribeRule_);
         }

         public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder addInfoNewsSubscribeRuleBuilder() {
            return (InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder)this.getInfoNewsSubscribeRuleFieldBuilder().addBuilder(InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.getDefaultInstance());
         }

         public InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder addInfoNewsSubscribeRuleBuilder(int index) {
            return (InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder)this.getInfoNewsSubscribeRuleFieldBuilder().addBuilder(index, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.getDefaultInstance());
         }

         public List<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder> getInfoNewsSubscribeRuleBuilderList() {
            return this.getInfoNewsSubscribeRuleFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilder<InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.Builder, InfoNewsSubscribeRuleProto.InfoNewsSubscribeRuleOrBuilder> getInfoNewsSubscribeRuleFieldBuilder() {
            if(this.infoNewsSubscribeRuleBuilder_ == null) {
               this.infoNewsSubscribeRuleBuilder_ = new RepeatedFieldBuilder(this.infoNewsSubscribeRule_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
               this.infoNewsSubscribeRule_ = null;
            }

            return this.infoNewsSubscribeRuleBuilder_;
         }
      }
   }
}
