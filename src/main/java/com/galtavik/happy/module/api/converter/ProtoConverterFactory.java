/*
 * Returning null from either factory method is Retrofit's signal to try the next registered
 * converter, so other factories handle every non-proto type. Response parsing is reflective: each
 * response creates a fresh message instance and merges the body bytes into it. Request conversion
 * is a single serialize call with no reflection.
 */
package com.galtavik.happy.module.api.converter;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for protobuf-nano messages: a MessageNano body goes out as its bytes
 * (application/octet-stream), and a response declared as a MessageNano class is parsed into a new
 * instance of that class. Other types are left to the next factory. The two numbers the callers
 * pass to create() are accepted and have no effect here.
 */
public final class ProtoConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

    public static ProtoConverterFactory create(double first, double second) {
        return new ProtoConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Only a raw Class qualifies; a parameterized type such as a List of messages is not a
        // Class and falls through to other factories.
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        final Class<?> messageClass = (Class<?>) type;
        return new Converter<ResponseBody, MessageNano>() {
            @Override
            public MessageNano convert(ResponseBody body) throws IOException {
                try {
                    // This needs an accessible no-argument constructor; any reflection failure is
                    // wrapped as an IOException, so it reaches the caller as an I/O failure.
                    MessageNano message = (MessageNano) messageClass.getDeclaredConstructor().newInstance();
                    return MessageNano.mergeFrom(message, body.bytes());
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                } finally {
                    // The body is closed whether parsing succeeds or fails, which frees the
                    // connection.
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<MessageNano, RequestBody>() {
            @Override
            public RequestBody convert(MessageNano message) {
                // The whole message is serialized into memory before it is sent.
                return RequestBody.create(MessageNano.toByteArray(message), MEDIA_TYPE);
            }
        };
    }
}
