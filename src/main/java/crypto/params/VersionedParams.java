/*
 * A protobuf-lite message holding an int version (field 1) and a nested Params message (field 2),
 * built on Tink's shaded GeneratedMessageLite runtime. Callers get instances from newBuilder or
 * parseFrom. The Builder copies its instance on write and sends each setter through a static
 * helper into the private assign methods. The runtime drives creation, parsing and schema lookup
 * through dynamicMethod, which returns the shared default instance, a lazily created parser and
 * the field list.
 */
package crypto.params;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedParams extends GeneratedMessageLite
   implements MessageLiteOrBuilder {
   /**
    * Shared default instance, set up in the static block; newBuilder, parseFrom and the parser all
    * start from it, so it must exist before any of them run.
    */
   private static final VersionedParams DEFAULT_INSTANCE;
   public static final int PARAMS_FIELD_NUMBER = 2;
   /**
    * Volatile so the double-checked creation in dynamicMethod hands other threads a fully built
    * parser.
    */
   private static volatile Parser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private Params params_;
   private int version_;

   static {
      VersionedParams defaultInstance = new VersionedParams();
      DEFAULT_INSTANCE = defaultInstance;
      // Registering lets the runtime look up this default instance by class.
      GeneratedMessageLite.registerDefaultInstance(VersionedParams.class, defaultInstance);
   }

   public static VersionedParams defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setVersion(VersionedParams message, int version) {
      message.assignVersion(version);
   }

   public static void assignParamsTo(VersionedParams message, Params params) {
      message.assignParams(params);
   }

   public static VersionedParams.Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static VersionedParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (VersionedParams)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private void assignVersion(int version) {
      this.version_ = version;
   }

   /**
    * An unset field reads as Params' default instance, so this getter never returns null.
    */
   public Params getParams() {
      Params params = this.params_;
      Params result = params;
      if(params == null) {
         result = Params.getDefaultInstance();
      }

      return result;
   }

   public int getVersion() {
      return this.version_;
   }

   public final void assignParams(Params params) {
      // getClass() throws NullPointerException on a null argument, so a null Params is rejected
      // before the field changes.
      params.getClass();
      this.params_ = params;
   }

   public MessageLite getDefaultInstanceForType() {
      return super.getDefaultInstanceForType();
   }

   public MessageLite.Builder newBuilderForType() {
      return super.newBuilderForType();
   }

   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new VersionedParams();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         // These names must match the Java field names, since the runtime finds the fields by
         // name.
         Object[] fields = new Object[]{"version_", "params_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         Parser result = parser;
         // The first read skips the lock once PARSER is set; the second read inside the lock stops
         // two threads from each creating a parser.
         if(parser == null) {
            synchronized(VersionedParams.class) {
               result = PARSER;
               if(result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = result;
               }
            }
         }

         return result;
      case GET_MEMOIZED_IS_INITIALIZED:
         // Always reports the message as initialized (1 means true), so the setter below has
         // nothing to store.
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Each setter edits the builder's own copy of the message, starting from the default instance.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      public Builder() {
         super(VersionedParams.defaultInstance());
      }

      public VersionedParams.Builder setParams(Params params) {
         // copyOnWrite gives the builder a private copy first, so messages already built are not
         // changed by this setter.
         this.copyOnWrite();
         VersionedParams.assignParamsTo((VersionedParams)this.instance, params);
         return this;
      }

      public VersionedParams.Builder setVersion(int version) {
         this.copyOnWrite();
         VersionedParams.setVersion((VersionedParams)this.instance, version);
         return this;
      }

      public MessageLite buildPartial() {
         return super.buildPartial();
      }

      public Object clone() {
         return super.clone();
      }

      public AbstractMessageLite.Builder mergeFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
         return super.mergeFrom(data, offset, length);
      }

      public MessageLite getDefaultInstanceForType() {
         return super.getDefaultInstanceForType();
      }

      /**
       * Parses the whole array and merges it into the builder's message; scalar fields present in
       * the data overwrite, and a nested Params is merged.
       */
      public MessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
         return super.mergeFrom(data);
      }
   }
}
