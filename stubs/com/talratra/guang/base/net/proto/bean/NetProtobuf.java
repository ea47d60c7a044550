// Stand-in for the maker's network protobuf bean (com.talratra.guang.base.net.proto.bean.NetProtobuf; its generated
// code is in no file): the response envelope ProtoRequest unwraps — code, msg and the payload bytes — on PbMessage.
// The maker's field numbers are unknown; they are numbered in this order.
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.adsource.PbMessage;

public final class NetProtobuf {
    private static final Descriptors.Descriptor RESPONSE = describe();

    private NetProtobuf() {
    }

    private static Descriptors.Descriptor describe() {
        DescriptorProto.Builder d = DescriptorProto.newBuilder().setName("Response");
        FieldDescriptorProto.Type[] types = {FieldDescriptorProto.Type.TYPE_INT32, FieldDescriptorProto.Type.TYPE_STRING,
                FieldDescriptorProto.Type.TYPE_BYTES};
        String[] names = {"code", "msg", "data"};
        for (int i = 0; i < names.length; i++) {
            d.addField(FieldDescriptorProto.newBuilder().setName(names[i]).setNumber(i + 1).setType(types[i])
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL));
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(FileDescriptorProto.newBuilder().setName("NetProtobuf.proto")
                    .setPackage("net").addMessageType(d).build(), new Descriptors.FileDescriptor[0]).findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Response extends PbMessage<Response> {
        Response(DynamicMessage m) {
            super(m);
        }

        @Override
        protected Response wrap(DynamicMessage d) {
            return new Response(d);
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE, bytes));
        }

        public int getCode() {
            return (Integer) get("code");
        }

        public String getMsg() {
            return getString("msg");
        }

        public ByteString getData() {
            return (ByteString) get("data");
        }
    }
}
