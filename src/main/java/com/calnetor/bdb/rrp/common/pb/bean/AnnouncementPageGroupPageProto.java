/*
 * Holds one protocol buffer message type with ten optional fields: a title and a type name as
 * strings, page numbers and counts as 32-bit ints, and three boolean flags. It also holds the
 * message's mutable builder and a read interface both of them share. The static block builds the
 * file descriptor and a reflection accessor table before any message is used. Bytes come in
 * through PARSER, which calls the private stream constructor; builders set fields and buildPartial
 * copies them into a message; writeTo and getSerializedSize turn it back into bytes. In both
 * message and builder, bitField0_ records which fields are present, one bit per field in
 * field-number order.
 */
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

/**
 * Outer holder that is not instantiated, since its constructor is private. It carries only the
 * descriptor state and the nested types.
 */
public final class AnnouncementPageGroupPageProto
{
	/**
	 * Descriptor of the message type, taken as entry 0 of the file descriptor's message types in
	 * the static block.
	 */
	private static Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor;

	/**
	 * Maps the ten field names to accessor methods for reflective access; the message and the
	 * builder both reach it through internalGetFieldAccessorTable.
	 */
	private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_fieldAccessorTable;
	/**
	 * Set once, by the assigner callback during static initialization.
	 */
	private static Descriptors.FileDescriptor descriptor;

	static
	{
		// The string is the serialized file descriptor. It must stay in step with the field
		// numbers, the tag cases in the parsing constructor and the accessor names below, or
		// reflection and parsing will disagree.
		String[] descriptorData = { "\n\037AnnouncementPageGroupPage.proto\022\036com.calnetor.bdb.rrp.common.pb\"\307\001\n\031AnnouncementPageGroupPage\022\r\n\005title\030\001 \001(\t\022\017\n\007pageNow\030\002 \001(\005\022\021\n\tpageCount\030\003 \001(\005\022\020\n\bpageSize\030\004 \001(\005\022\r\n\005total\030\005 \001(\005\022\023\n\013isFirstPage\030\006 \001(\b\022\022\n\nisLastPage\030\007 \001(\b\022\f\n\004size\030\b \001(\005\022\020\n\btypeName\030\t \001(\t\022\r\n\005isTop\030\n \001(\bBE\n#com.calnetor.bdb.rrp.common.pb.beanB\036AnnouncementPageGroupPageProto" };

		// internalBuildGeneratedFileFrom calls this back with the built descriptor; the callback
		// stores the root and returns null, so no extension registry is supplied.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
		{
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
			{
				AnnouncementPageGroupPageProto.descriptor = root;
				return null;
			}
		};
		// Builds the file descriptor with an empty dependency array, so the schema refers to no
		// other files.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
		// Must run after the build above, because getDescriptor returns the field that the
		// assigner has just set.
		AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
		// The names are the camel-case suffixes of the accessors, and the table finds getTitle,
		// hasTitle, setTitle and the like by them. Renaming an accessor without updating this
		// array breaks reflective access.
		AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor, new String[] { "Title", "PageNow", "PageCount", "PageSize", "Total", "IsFirstPage", "IsLastPage", "Size", "TypeName", "IsTop" });
	}

	private AnnouncementPageGroupPageProto()
	{
	}

	public static void registerAllExtensions(ExtensionRegistry registry)
	{
	}

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	/**
	 * Message holding the ten optional values, built by parsing or by Builder.buildPartial. Each
	 * field is read through a has/get pair: has reports presence, and get returns the stored
	 * value, or the default when the field is absent.
	 */
	public static final class AnnouncementPageGroupPage extends GeneratedMessage
		implements AnnouncementPageGroupPageProto.AnnouncementPageGroupPageOrBuilder
	{
		/**
		 * Every static parseFrom and parseDelimitedFrom overload and Builder.mergeFrom use this
		 * parser; parsePartialFrom skips the initialization check and hands the work to the stream
		 * constructor.
		 */
		public static Parser<AnnouncementPageGroupPage> PARSER = new AbstractParser<AnnouncementPageGroupPage>()
		{
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
			{
				return new AnnouncementPageGroupPageProto.AnnouncementPageGroupPage(input, extensionRegistry);
			}
		};
		/**
		 * Field numbers on the wire. Combined with the wire type they give the tag values in the
		 * parsing constructor; for example, field 1 with length-delimited type 2 gives (1 << 3) |
		 * 2 = 10.
		 */
		public static final int TITLE_FIELD_NUMBER = 1;
		public static final int PAGENOW_FIELD_NUMBER = 2;
		public static final int PAGECOUNT_FIELD_NUMBER = 3;
		public static final int PAGESIZE_FIELD_NUMBER = 4;
		public static final int TOTAL_FIELD_NUMBER = 5;
		public static final int ISFIRSTPAGE_FIELD_NUMBER = 6;
		public static final int ISLASTPAGE_FIELD_NUMBER = 7;
		public static final int SIZE_FIELD_NUMBER = 8;
		public static final int TYPENAME_FIELD_NUMBER = 9;
		public static final int ISTOP_FIELD_NUMBER = 10;
		private static final long serialVersionUID = 0L;
		/**
		 * Shared default instance made with the no-init constructor; its fields are filled by the
		 * static block further down, which runs after this initializer.
		 */
		private static final AnnouncementPageGroupPage defaultInstance = new AnnouncementPageGroupPage(true);
		/**
		 * Presence bits: bit 0 (value 1) for title up to bit 9 (value 512) for isTop, in
		 * field-number order.
		 */
		private int bitField0_;
		/**
		 * Holds either a String or the raw ByteString read from the wire; the accessors convert it
		 * lazily and cache the converted form here.
		 */
		private Object title_;
		private int pageNow_;
		private int pageCount_;
		private int pageSize_;
		private int total_;
		private boolean isFirstPage_;
		private boolean isLastPage_;
		private int size_;
		private Object typeName_;
		private boolean isTop_;
		/**
		 * Fields seen on the wire whose tags this class does not handle; writeTo writes them back
		 * out unchanged.
		 */
		private final UnknownFieldSet unknownFields;
		/**
		 * -1 means not yet computed and 1 means initialized.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * -1 means not yet computed; set on the first getSerializedSize call and reused
		 * afterwards.
		 */
		private int memoizedSerializedSize = -1;

		/**
		 * Reads tag after tag until the end of input (tag 0) or until parseUnknownField asks to
		 * stop. Each known tag sets its presence bit and stores the value, so a field that appears
		 * twice keeps the last value read. Any failure is rethrown with this partly filled message
		 * attached, so callers can recover what was read.
		 */
		private AnnouncementPageGroupPage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			// Defaults go in first, so fields absent from the input read as empty string, 0 or
			// false.
			this.initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;

			try
			{
				while (!done)
				{
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 with wire type 2. The bytes are stored without a UTF-8
						// check and decoded only when getTitle is called.
						case 10:
						{
							ByteString bs = input.readBytes();
							this.bitField0_ |= 1;
							this.title_ = bs;
							break;
						}
						// Tag 16 is field 2 with wire type 0 (varint). The other int fields follow
						// the same pattern, with tags 24, 32, 40 and 64 for fields 3, 4, 5 and 8.
						case 16:
							this.bitField0_ |= 2;
							this.pageNow_ = input.readInt32();
							break;
						case 24:
							this.bitField0_ |= 4;
							this.pageCount_ = input.readInt32();
							break;
						case 32:
							this.bitField0_ |= 8;
							this.pageSize_ = input.readInt32();
							break;
						case 40:
							this.bitField0_ |= 16;
							this.total_ = input.readInt32();
							break;
						// Tags 48, 56 and 80 are fields 6, 7 and 10, read as varints and taken as
						// booleans.
						case 48:
							this.bitField0_ |= 32;
							this.isFirstPage_ = input.readBool();
							break;
						case 56:
							this.bitField0_ |= 64;
							this.isLastPage_ = input.readBool();
							break;
						case 64:
							this.bitField0_ |= 128;
							this.size_ = input.readInt32();
							break;
						// Tag 74 = (9 << 3) | 2 holds the type name, stored as raw bytes like the
						// title.
						case 74:
						{
							ByteString bs = input.readBytes();
							this.bitField0_ |= 256;
							this.typeName_ = bs;
							break;
						}
						case 80:
							this.bitField0_ |= 512;
							this.isTop_ = input.readBool();
							break;
						// Unknown tags are copied into the unknown-field builder; a false return
						// ends the loop, just as end of input does.
						default:
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// Attaches the partial message so Builder.mergeFrom can merge whatever was read
				// before the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e)
			{
				// Plain I/O errors are wrapped, so callers see only
				// InvalidProtocolBufferException, still carrying the partial message.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Runs on success and on failure alike, so the final unknownFields field is always
				// assigned, including in the partial message attached above.
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		/**
		 * Used by buildPartial, which copies the field values and presence bits in afterwards.
		 */
		private AnnouncementPageGroupPage(GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Only for the shared default instance; it leaves the fields unset until the static block
		 * calls initFields.
		 */
		private AnnouncementPageGroupPage(boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static AnnouncementPageGroupPage getDefaultInstance()
		{
			return defaultInstance;
		}

		public AnnouncementPageGroupPage getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}

		public static final Descriptors.Descriptor getDescriptor()
		{
			return AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor;
		}

		/**
		 * ensureFieldAccessorsInitialized binds the shared table to the message and builder
		 * classes; later calls reuse that binding.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_fieldAccessorTable.ensureFieldAccessorsInitialized(AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.class, AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder.class);
		}

		public Parser<AnnouncementPageGroupPage> getParserForType()
		{
			return PARSER;
		}

		public boolean hasTitle()
		{
			return (this.bitField0_ & 1) == 1;
		}

		/**
		 * A ByteString from parsing is decoded as UTF-8 here, and the String replaces the bytes
		 * only when they are valid UTF-8. Invalid input is therefore decoded again on every call.
		 * For example, the bytes for "News" become the String "News", and the next call returns
		 * that String directly.
		 */
		public String getTitle()
		{
			Object ref = this.title_;
			if (ref instanceof String)
			{
				return (String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					this.title_ = s;
				}

				return s;
			}
		}

		/**
		 * The reverse cache: a String is encoded once and the bytes replace it, so repeated
		 * writeTo and getSerializedSize calls don't encode it again.
		 */
		public ByteString getTitleBytes()
		{
			Object ref = this.title_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.title_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		/**
		 * The int and boolean accessors below share one pattern: has tests the field's bit, and
		 * get returns the stored value, which is 0 or false when the field was never set.
		 */
		public boolean hasPageNow()
		{
			return (this.bitField0_ & 2) == 2;
		}

		public int getPageNow()
		{
			return this.pageNow_;
		}

		public boolean hasPageCount()
		{
			return (this.bitField0_ & 4) == 4;
		}

		public int getPageCount()
		{
			return this.pageCount_;
		}

		public boolean hasPageSize()
		{
			return (this.bitField0_ & 8) == 8;
		}

		public int getPageSize()
		{
			return this.pageSize_;
		}

		public boolean hasTotal()
		{
			return (this.bitField0_ & 16) == 16;
		}

		public int getTotal()
		{
			return this.total_;
		}

		public boolean hasIsFirstPage()
		{
			return (this.bitField0_ & 32) == 32;
		}

		public boolean getIsFirstPage()
		{
			return this.isFirstPage_;
		}

		public boolean hasIsLastPage()
		{
			return (this.bitField0_ & 64) == 64;
		}

		public boolean getIsLastPage()
		{
			return this.isLastPage_;
		}

		public boolean hasSize()
		{
			return (this.bitField0_ & 128) == 128;
		}

		public int getSize()
		{
			return this.size_;
		}

		public boolean hasTypeName()
		{
			return (this.bitField0_ & 256) == 256;
		}

		/**
		 * Same lazy decoding and caching as getTitle, applied to the type name.
		 */
		public String getTypeName()
		{
			Object ref = this.typeName_;
			if (ref instanceof String)
			{
				return (String)ref;
			}
			else
			{
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					this.typeName_ = s;
				}

				return s;
			}
		}

		public ByteString getTypeNameBytes()
		{
			Object ref = this.typeName_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.typeName_ = b;
				return b;
			}
			else
			{
				return (ByteString)ref;
			}
		}

		public boolean hasIsTop()
		{
			return (this.bitField0_ & 512) == 512;
		}

		public boolean getIsTop()
		{
			return this.isTop_;
		}

		/**
		 * Sets empty strings, zero ints and false flags. It is called by the parsing constructor
		 * and once for the default instance.
		 */
		private void initFields()
		{
			this.title_ = "";
			this.pageNow_ = 0;
			this.pageCount_ = 0;
			this.pageSize_ = 0;
			this.total_ = 0;
			this.isFirstPage_ = false;
			this.isLastPage_ = false;
			this.size_ = 0;
			this.typeName_ = "";
			this.isTop_ = false;
		}

		/**
		 * Nothing in this class sets the memo to 0, so the first call stores 1 and every call
		 * returns true.
		 */
		public final boolean isInitialized()
		{
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != 1)
			{
				if (isInitialized == 0)
				{
					return false;
				}
				else
				{
					this.memoizedIsInitialized = 1;
					return true;
				}
			}
			else
			{
				return true;
			}
		}

		/**
		 * Writes the present fields in field-number order and then the unknown fields, so parsing
		 * and then writing keeps fields this class doesn't know.
		 */
		public void writeTo(CodedOutputStream output)
			throws IOException
		{
			// Fills the size memo before writing; the returned value isn't used here.
			this.getSerializedSize();
			if ((this.bitField0_ & 1) == 1)
			{
				output.writeBytes(1, this.getTitleBytes());
			}

			if ((this.bitField0_ & 2) == 2)
			{
				output.writeInt32(2, this.pageNow_);
			}

			if ((this.bitField0_ & 4) == 4)
			{
				output.writeInt32(3, this.pageCount_);
			}

			if ((this.bitField0_ & 8) == 8)
			{
				output.writeInt32(4, this.pageSize_);
			}

			if ((this.bitField0_ & 16) == 16)
			{
				output.writeInt32(5, this.total_);
			}

			if ((this.bitField0_ & 32) == 32)
			{
				output.writeBool(6, this.isFirstPage_);
			}

			if ((this.bitField0_ & 64) == 64)
			{
				output.writeBool(7, this.isLastPage_);
			}

			if ((this.bitField0_ & 128) == 128)
			{
				output.writeInt32(8, this.size_);
			}

			if ((this.bitField0_ & 256) == 256)
			{
				output.writeBytes(9, this.getTypeNameBytes());
			}

			if ((this.bitField0_ & 512) == 512)
			{
				output.writeBool(10, this.isTop_);
			}

			this.getUnknownFields().writeTo(output);
		}

		/**
		 * Sums the tag-plus-value size of each present field and the size of the unknown fields,
		 * then memoizes the total. For example, with only pageNow = 3 set there is 1 byte of tag
		 * and 1 byte of varint, so the size is 2. The memo is never reset.
		 */
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}
			else
			{
				size = 0;
				if ((this.bitField0_ & 1) == 1)
				{
					size += CodedOutputStream.computeBytesSize(1, this.getTitleBytes());
				}

				if ((this.bitField0_ & 2) == 2)
				{
					size += CodedOutputStream.computeInt32Size(2, this.pageNow_);
				}

				if ((this.bitField0_ & 4) == 4)
				{
					size += CodedOutputStream.computeInt32Size(3, this.pageCount_);
				}

				if ((this.bitField0_ & 8) == 8)
				{
					size += CodedOutputStream.computeInt32Size(4, this.pageSize_);
				}

				if ((this.bitField0_ & 16) == 16)
				{
					size += CodedOutputStream.computeInt32Size(5, this.total_);
				}

				if ((this.bitField0_ & 32) == 32)
				{
					size += CodedOutputStream.computeBoolSize(6, this.isFirstPage_);
				}

				if ((this.bitField0_ & 64) == 64)
				{
					size += CodedOutputStream.computeBoolSize(7, this.isLastPage_);
				}

				if ((this.bitField0_ & 128) == 128)
				{
					size += CodedOutputStream.computeInt32Size(8, this.size_);
				}

				if ((this.bitField0_ & 256) == 256)
				{
					size += CodedOutputStream.computeBytesSize(9, this.getTypeNameBytes());
				}

				if ((this.bitField0_ & 512) == 512)
				{
					size += CodedOutputStream.computeBoolSize(10, this.isTop_);
				}

				// Unknown fields are counted too, matching what writeTo emits after the known
				// fields.
				size += this.getUnknownFields().getSerializedSize();
				this.memoizedSerializedSize = size;
				return size;
			}
		}

		/**
		 * Java serialization goes through the superclass's replacement object instead of writing
		 * this object's fields directly.
		 */
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * All parseFrom and parseDelimitedFrom overloads delegate to PARSER; the delimited forms
		 * first read a varint length and then that many bytes.
		 */
		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(ByteString data)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(byte[] data)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(InputStream input)
			throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseDelimitedFrom(InputStream input)
			throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(CodedInputStream input)
			throws IOException
		{
			return PARSER.parseFrom(input);
		}

		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Each new builder starts from defaults with no presence bits set.
		 */
		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder newBuilder()
		{
			return AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder.create();
		}

		public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Starts a fresh builder and copies in the prototype's set fields and unknown fields.
		 */
		public static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder newBuilder(AnnouncementPageGroupPageProto.AnnouncementPageGroupPage prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Makes a builder tied to a parent, used when this message is edited as part of an
		 * enclosing builder.
		 */
		protected AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder builder = new AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder(parent);
			return builder;
		}

		/**
		 * Runs after defaultInstance has been created, filling its fields so that getTitle and
		 * getTypeName on it return an empty string; clearTitle and clearTypeName depend on this.
		 */
		static
		{
			defaultInstance.initFields();
		}

		/**
		 * Mutable counterpart with the same fields and presence bits. Setters mark a field present
		 * and call onChanged, clear methods drop the bit and restore the default, and buildPartial
		 * produces the message.
		 */
		public static final class Builder extends GeneratedMessage.Builder<AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder>
			implements AnnouncementPageGroupPageProto.AnnouncementPageGroupPageOrBuilder
		{
			/**
			 * Same bit layout as the message's bitField0_: bit 0 for title through bit 9 for
			 * isTop.
			 */
			private int bitField0_;
			private Object title_ = "";
			private int pageNow_;
			private int pageCount_;
			private int pageSize_;
			private int total_;
			private boolean isFirstPage_;
			private boolean isLastPage_;
			private int size_;
			private Object typeName_ = "";
			private boolean isTop_;

			public static final Descriptors.Descriptor getDescriptor()
			{
				return AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_fieldAccessorTable.ensureFieldAccessorsInitialized(AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.class, AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder.class);
			}

			private Builder()
			{
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			/**
			 * The message has only scalar and string fields, so there are no nested field builders
			 * to create and the check has no effect either way.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.alwaysUseFieldBuilders)
				{
					;
				}

			}

			private static AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder create()
			{
				return new AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder();
			}

			/**
			 * Each "&= -n" clears one bit, because -n equals ~(n - 1). For example, -2 is ~1 and
			 * drops bit 0, and -513 is ~512 and drops bit 9.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clear()
			{
				super.clear();
				this.title_ = "";
				this.bitField0_ &= -2;
				this.pageNow_ = 0;
				this.bitField0_ &= -3;
				this.pageCount_ = 0;
				this.bitField0_ &= -5;
				this.pageSize_ = 0;
				this.bitField0_ &= -9;
				this.total_ = 0;
				this.bitField0_ &= -17;
				this.isFirstPage_ = false;
				this.bitField0_ &= -33;
				this.isLastPage_ = false;
				this.bitField0_ &= -65;
				this.size_ = 0;
				this.bitField0_ &= -129;
				this.typeName_ = "";
				this.bitField0_ &= -257;
				this.isTop_ = false;
				this.bitField0_ &= -513;
				return this;
			}

			/**
			 * Copies through buildPartial, so the clone gets the same set fields and unknown
			 * fields but is a separate builder.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clone()
			{
				return create().mergeFrom(this.buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return AnnouncementPageGroupPageProto.internal_static_com_calnetor_bdb_rrp_common_pb_AnnouncementPageGroupPage_descriptor;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage getDefaultInstanceForType()
			{
				return AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.getDefaultInstance();
			}

			/**
			 * The check can't fail here because the message's isInitialized returns true, so build
			 * behaves like buildPartial.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage build()
			{
				AnnouncementPageGroupPageProto.AnnouncementPageGroupPage result = this.buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				else
				{
					return result;
				}
			}

			/**
			 * Values are copied for every field, but presence bits only for the fields that are
			 * set. An unset field still carries the builder's default, because setters, clear and
			 * mergeFrom keep values and bits in step.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage buildPartial()
			{
				AnnouncementPageGroupPageProto.AnnouncementPageGroupPage result = new AnnouncementPageGroupPageProto.AnnouncementPageGroupPage(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 1) == 1)
				{
					to_bitField0_ |= 1;
				}

				result.title_ = this.title_;
				if ((from_bitField0_ & 2) == 2)
				{
					to_bitField0_ |= 2;
				}

				result.pageNow_ = this.pageNow_;
				if ((from_bitField0_ & 4) == 4)
				{
					to_bitField0_ |= 4;
				}

				result.pageCount_ = this.pageCount_;
				if ((from_bitField0_ & 8) == 8)
				{
					to_bitField0_ |= 8;
				}

				result.pageSize_ = this.pageSize_;
				if ((from_bitField0_ & 16) == 16)
				{
					to_bitField0_ |= 16;
				}

				result.total_ = this.total_;
				if ((from_bitField0_ & 32) == 32)
				{
					to_bitField0_ |= 32;
				}

				result.isFirstPage_ = this.isFirstPage_;
				if ((from_bitField0_ & 64) == 64)
				{
					to_bitField0_ |= 64;
				}

				result.isLastPage_ = this.isLastPage_;
				if ((from_bitField0_ & 128) == 128)
				{
					to_bitField0_ |= 128;
				}

				result.size_ = this.size_;
				if ((from_bitField0_ & 256) == 256)
				{
					to_bitField0_ |= 256;
				}

				result.typeName_ = this.typeName_;
				if ((from_bitField0_ & 512) == 512)
				{
					to_bitField0_ |= 512;
				}

				result.isTop_ = this.isTop_;
				result.bitField0_ = to_bitField0_;
				this.onBuilt();
				return result;
			}

			/**
			 * A message of this same type takes the typed path below; any other message goes
			 * through the superclass's descriptor-based merge.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder mergeFrom(Message other)
			{
				return other instanceof AnnouncementPageGroupPageProto.AnnouncementPageGroupPage ? this.mergeFrom((AnnouncementPageGroupPageProto.AnnouncementPageGroupPage)other) : super.mergeFrom(other);
			}

			/**
			 * Fields present in other overwrite this builder's values, and absent ones are left as
			 * they are; unknown fields are merged at the end. The default instance has no fields
			 * set, so it returns early. Strings are copied in whatever form other holds, String or
			 * ByteString, without conversion.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder mergeFrom(AnnouncementPageGroupPageProto.AnnouncementPageGroupPage other)
			{
				if (other == AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.getDefaultInstance())
				{
					return this;
				}
				else
				{
					if (other.hasTitle())
					{
						this.bitField0_ |= 1;
						this.title_ = other.title_;
						this.onChanged();
					}

					if (other.hasPageNow())
					{
						this.setPageNow(other.getPageNow());
					}

					if (other.hasPageCount())
					{
						this.setPageCount(other.getPageCount());
					}

					if (other.hasPageSize())
					{
						this.setPageSize(other.getPageSize());
					}

					if (other.hasTotal())
					{
						this.setTotal(other.getTotal());
					}

					if (other.hasIsFirstPage())
					{
						this.setIsFirstPage(other.getIsFirstPage());
					}

					if (other.hasIsLastPage())
					{
						this.setIsLastPage(other.getIsLastPage());
					}

					if (other.hasSize())
					{
						this.setSize(other.getSize());
					}

					if (other.hasTypeName())
					{
						this.bitField0_ |= 256;
						this.typeName_ = other.typeName_;
						this.onChanged();
					}

					if (other.hasIsTop())
					{
						this.setIsTop(other.getIsTop());
					}

					this.mergeUnknownFields(other.getUnknownFields());
					return this;
				}
			}

			/**
			 * No field is checked, so a builder is always reported ready to build.
			 */
			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * On a parse error, the partial message from the exception is still merged before the
			 * exception propagates, so the builder keeps every field read before the failure.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException
			{
				AnnouncementPageGroupPageProto.AnnouncementPageGroupPage parsedMessage = null;

				try
				{
					parsedMessage = AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					// If the exception carries no partial message this is null, and the finally
					// block skips the merge.
					parsedMessage = (AnnouncementPageGroupPageProto.AnnouncementPageGroupPage)e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			public boolean hasTitle()
			{
				return (this.bitField0_ & 1) == 1;
			}

			/**
			 * Same lazy decoding as the message's getTitle: a valid UTF-8 result replaces the
			 * stored bytes.
			 */
			public String getTitle()
			{
				Object ref = this.title_;
				if (!(ref instanceof String))
				{
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.title_ = s;
					}

					return s;
				}
				else
				{
					return (String)ref;
				}
			}

			public ByteString getTitleBytes()
			{
				Object ref = this.title_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.title_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Null is rejected before any state changes, so a failed call leaves the presence bit
			 * and the value untouched.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setTitle(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.bitField0_ |= 1;
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			/**
			 * Restores the default instance's title, which initFields set to the empty string.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearTitle()
			{
				this.bitField0_ &= -2;
				this.title_ = AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.getDefaultInstance().getTitle();
				this.onChanged();
				return this;
			}

			/**
			 * The bytes are stored without a UTF-8 check; getTitle decodes them later and caches
			 * only a valid result.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setTitleBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.bitField0_ |= 1;
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasPageNow()
			{
				return (this.bitField0_ & 2) == 2;
			}

			public int getPageNow()
			{
				return this.pageNow_;
			}

			/**
			 * Any int is accepted, and setting 0 still marks the field present, so it is written
			 * on output. A negative value is written as a ten-byte varint. The other int setters
			 * follow this same pattern: set the bit, store the value, call onChanged.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setPageNow(int value)
			{
				this.bitField0_ |= 2;
				this.pageNow_ = value;
				this.onChanged();
				return this;
			}

			/**
			 * Clears bit 1 with -3 (~2) and restores 0; each other clear method pairs its bit with
			 * its own mask in the same way.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearPageNow()
			{
				this.bitField0_ &= -3;
				this.pageNow_ = 0;
				this.onChanged();
				return this;
			}

			public boolean hasPageCount()
			{
				return (this.bitField0_ & 4) == 4;
			}

			public int getPageCount()
			{
				return this.pageCount_;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setPageCount(int value)
			{
				this.bitField0_ |= 4;
				this.pageCount_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearPageCount()
			{
				this.bitField0_ &= -5;
				this.pageCount_ = 0;
				this.onChanged();
				return this;
			}

			public boolean hasPageSize()
			{
				return (this.bitField0_ & 8) == 8;
			}

			public int getPageSize()
			{
				return this.pageSize_;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setPageSize(int value)
			{
				this.bitField0_ |= 8;
				this.pageSize_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearPageSize()
			{
				this.bitField0_ &= -9;
				this.pageSize_ = 0;
				this.onChanged();
				return this;
			}

			public boolean hasTotal()
			{
				return (this.bitField0_ & 16) == 16;
			}

			public int getTotal()
			{
				return this.total_;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setTotal(int value)
			{
				this.bitField0_ |= 16;
				this.total_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearTotal()
			{
				this.bitField0_ &= -17;
				this.total_ = 0;
				this.onChanged();
				return this;
			}

			public boolean hasIsFirstPage()
			{
				return (this.bitField0_ & 32) == 32;
			}

			public boolean getIsFirstPage()
			{
				return this.isFirstPage_;
			}

			/**
			 * The boolean fields use bits 5, 6 and 9 (values 32, 64 and 512). Setting false still
			 * marks the field present, so it is written out.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setIsFirstPage(boolean value)
			{
				this.bitField0_ |= 32;
				this.isFirstPage_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearIsFirstPage()
			{
				this.bitField0_ &= -33;
				this.isFirstPage_ = false;
				this.onChanged();
				return this;
			}

			public boolean hasIsLastPage()
			{
				return (this.bitField0_ & 64) == 64;
			}

			public boolean getIsLastPage()
			{
				return this.isLastPage_;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setIsLastPage(boolean value)
			{
				this.bitField0_ |= 64;
				this.isLastPage_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearIsLastPage()
			{
				this.bitField0_ &= -65;
				this.isLastPage_ = false;
				this.onChanged();
				return this;
			}

			public boolean hasSize()
			{
				return (this.bitField0_ & 128) == 128;
			}

			public int getSize()
			{
				return this.size_;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setSize(int value)
			{
				this.bitField0_ |= 128;
				this.size_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearSize()
			{
				this.bitField0_ &= -129;
				this.size_ = 0;
				this.onChanged();
				return this;
			}

			public boolean hasTypeName()
			{
				return (this.bitField0_ & 256) == 256;
			}

			/**
			 * Same decoding as getTitle, applied to the type name held by the builder.
			 */
			public String getTypeName()
			{
				Object ref = this.typeName_;
				if (!(ref instanceof String))
				{
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.typeName_ = s;
					}

					return s;
				}
				else
				{
					return (String)ref;
				}
			}

			public ByteString getTypeNameBytes()
			{
				Object ref = this.typeName_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.typeName_ = b;
					return b;
				}
				else
				{
					return (ByteString)ref;
				}
			}

			/**
			 * Same null check and presence handling as setTitle, on bit 8 (value 256).
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setTypeName(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.bitField0_ |= 256;
					this.typeName_ = value;
					this.onChanged();
					return this;
				}
			}

			/**
			 * Restores the default instance's type name, the empty string.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearTypeName()
			{
				this.bitField0_ &= -257;
				this.typeName_ = AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.getDefaultInstance().getTypeName();
				this.onChanged();
				return this;
			}

			/**
			 * Stores the raw bytes unchecked, like setTitleBytes.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setTypeNameBytes(ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				else
				{
					this.bitField0_ |= 256;
					this.typeName_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasIsTop()
			{
				return (this.bitField0_ & 512) == 512;
			}

			public boolean getIsTop()
			{
				return this.isTop_;
			}

			/**
			 * Bit 9 (value 512) is the highest presence bit in use.
			 */
			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder setIsTop(boolean value)
			{
				this.bitField0_ |= 512;
				this.isTop_ = value;
				this.onChanged();
				return this;
			}

			public AnnouncementPageGroupPageProto.AnnouncementPageGroupPage.Builder clearIsTop()
			{
				this.bitField0_ &= -513;
				this.isTop_ = false;
				this.onChanged();
				return this;
			}
		}
	}

	/**
	 * Read-only view shared by the message and its builder, so code that only reads can accept
	 * either.
	 */
	public static abstract interface AnnouncementPageGroupPageOrBuilder extends MessageOrBuilder
	{
		public abstract boolean hasTitle();

		public abstract String getTitle();

		public abstract ByteString getTitleBytes();

		public abstract boolean hasPageNow();

		public abstract int getPageNow();

		public abstract boolean hasPageCount();

		public abstract int getPageCount();

		public abstract boolean hasPageSize();

		public abstract int getPageSize();

		public abstract boolean hasTotal();

		public abstract int getTotal();

		public abstract boolean hasIsFirstPage();

		public abstract boolean getIsFirstPage();

		public abstract boolean hasIsLastPage();

		public abstract boolean getIsLastPage();

		public abstract boolean hasSize();

		public abstract int getSize();

		public abstract boolean hasTypeName();

		public abstract String getTypeName();

		public abstract ByteString getTypeNameBytes();

		public abstract boolean hasIsTop();

		public abstract boolean getIsTop();
	}
}
