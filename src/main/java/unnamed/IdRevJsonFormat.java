/*
 * Converts protobuf messages to and from JSON through the JsonFormat library, renaming the message
 * fields id and rev to the JSON keys _id and _rev. Reading goes through IdRevParser, whose
 * consumeIdentifier maps the keys back before each field is merged into the builder. Writing goes
 * through IdRevPrinter, which rewrites the names as they are printed. A Readable input is first
 * read fully into memory, and the String-returning helpers write into a StringBuilder and wrap any
 * IOException in a RuntimeException.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class IdRevJsonFormat extends JsonFormat
{
   /** Reads the JSON keys "_id" and "_rev" as the fields "id" and "rev". */
   public static class IdRevParser extends JsonFormat.Tokenizer
   {
      public IdRevParser(CharSequence input)
      {
         super(input);
      }

      @Override
      public String consumeIdentifier() throws ParseException
      {
         // Only exact, case-sensitive matches are renamed, so "_ID" or a plain "id" pass through
         // as read.
         String name = super.consumeIdentifier();
         if ("_id".equals(name))
         {
            return "id";
         }
         if ("_rev".equals(name))
         {
            return "rev";
         }
         return name;
      }
   }

   /** Writes the fields "id" and "rev" as the JSON keys "_id" and "_rev". */
   public static class IdRevPrinter extends JsonFormat.JsonGenerator
   {
      public IdRevPrinter(Appendable jsonStream)
      {
         super(jsonStream);
      }

      @Override
      public void print(CharSequence name) throws IOException
      {
         // String.equals matches only when name is a String with the same text, so a StringBuilder
         // holding "id" is printed unchanged. Every call to print on this printer, braces
         // included, goes through this check.
         if ("id".equals(name))
         {
            super.print("_id");
         }
         else if ("rev".equals(name))
         {
            super.print("_rev");
         }
         else
         {
            super.print(name);
         }
      }
   }

   public static void mergeFromCharSequence(final CharSequence input,
         final ExtensionRegistry extensionRegistry,
         final Message.Builder builder)
         throws JsonFormat.ParseException
   {
      Tokenizer parser = new IdRevParser(input);
      // The input must start with an opening brace. The loop then merges one field per pass until
      // the closing brace, so "{}" leaves the builder unchanged.
      parser.consume("{");
      while (!parser.tryConsume("}"))
      {
         new IdRevJsonFormat().mergeField(parser, extensionRegistry, builder);
      }
   }

   public static void mergeFromReader(final Readable input, final Message.Builder builder)
         throws IOException
   {
      // With the empty registry, the parser knows no extension fields.
      mergeFromReaderWithRegistry(input, ExtensionRegistry.getEmptyRegistry(), builder);
   }

   public static void mergeFromReaderWithRegistry(final Readable input,
         final ExtensionRegistry extensionRegistry, final Message.Builder builder)
         throws IOException
   {
      CharSequence text = toStringBuilder(input);
      mergeFromCharSequence(text, extensionRegistry, builder);
   }

   /** Reads all of input into a StringBuilder. */
   private static StringBuilder toStringBuilder(final Readable input) throws IOException
   {
      final StringBuilder text = new StringBuilder();
      // Each read fills the 4096-char buffer. flip exposes the chars just read for append, and
      // clear readies the buffer for the next read, until read returns -1 at end of input; for
      // example, 10000 chars arrive in chunks of at most 4096.
      final java.nio.CharBuffer buffer = java.nio.CharBuffer.allocate(4096);
      while (input.read(buffer) != -1)
      {
         buffer.flip();
         text.append(buffer);
         buffer.clear();
      }
      return text;
   }

   public static void mergeFromString(final CharSequence input, final Message.Builder builder)
         throws JsonFormat.ParseException
   {
      mergeFromCharSequence(input, ExtensionRegistry.getEmptyRegistry(), builder);
   }

   /**
    * Outputs a textual representation of the Protocol Message supplied into the parameter output.
    */
   public static void printMessage(final Message message, final Appendable output)
         throws IOException
   {
      IdRevPrinter printer = new IdRevPrinter(output);
      // The braces are printed around the message's fields, which the inherited print writes
      // through this printer, so field names are renamed as well.
      printer.print("{");
      new IdRevJsonFormat().print(message, printer);
      printer.print("}");
   }

   /** Outputs a textual representation of {@code unknownFields} to {@code output}. */
   public static void printUnknownFields(final UnknownFieldSet unknownFields,
         final Appendable output)
         throws IOException
   {
      IdRevPrinter printer = new IdRevPrinter(output);
      printer.print("{");
      new IdRevJsonFormat().printUnknownFields(unknownFields, printer);
      printer.print("}");
   }

   public static String toJsonString(final Message message)
   {
      try
      {
         final StringBuilder text = new StringBuilder();
         // Printing to a StringBuilder gives the JSON as a String; printMessage adds the outer
         // braces.
         printMessage(message, text);
         return text.toString();
      }
      catch (IOException e)
      {
         throw new RuntimeException(
               "Writing to a StringBuilder threw an IOException (should never happen).", e);
      }
   }

   /** Converts an unknown field set to a string. */
   public static String unknownFieldsToString(final UnknownFieldSet fields)
   {
      try
      {
         StringBuilder jsonStream = new StringBuilder();
         // Same pattern as toJsonString, but for an unknown field set.
         printUnknownFields(fields, jsonStream);
         return jsonStream.toString();
      }
      catch (IOException e)
      {
         throw new RuntimeException(
               "Writing to a StringBuilder threw an IOException (should never happen).", e);
      }
   }
}
