package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

/**
 * Variant of JsonFormat that writes the fields "id" and "rev" as "_id" and "_rev" in JSON and maps
 * those keys back when reading.
 */
public class IdRevJsonFormat extends JsonFormat
{
   /** Reads the JSON keys "_id" and "_rev" as the fields "id" and "rev". */
   public static class IdRevParser extends JsonFormat.u3007O8jxhbf
   {
      public IdRevParser(CharSequence input)
      {
         super(input);
      }

      /**
       * Comparisons are exact and case-sensitive, so "_ID" passes through unchanged. A key written
       * as plain "id" also yields "id", so "_id" and "id" both fill the same field.
       */
      @Override
      public String 〇Ojxhbf() throws ParseException
      {
         String name = super.〇Ojxhbf();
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
   public static class IdRevPrinter extends JsonFormat.u3007Ooojxhbf
   {
      public IdRevPrinter(Appendable jsonStream)
      {
         super(jsonStream);
      }

      /**
       * Every string handed to this method is checked, including the "{" and "}" from
       * printMessage, which pass through. "id".equals matches only a String, so another
       * CharSequence holding "id" is written unchanged.
       */
      @Override
      public void 〇O8jxhbf(CharSequence name) throws IOException
      {
         if ("id".equals(name))
         {
            super.〇O8jxhbf("_id");
         }
         else if ("rev".equals(name))
         {
            super.〇O8jxhbf("_rev");
         }
         else
         {
            super.〇O8jxhbf(name);
         }
      }
   }

   /**
    * Parses one JSON object and merges each field into builder through IdRevParser, so "_id" and
    * "_rev" keys arrive as "id" and "rev".
    */
   public static void mergeFromCharSequence(final CharSequence input,
         final ExtensionRegistry extensionRegistry,
         final Message.Builder builder)
         throws JsonFormat.ParseException
   {
      u3007O8jxhbf parser = new IdRevParser(input);
      parser.〇Ooojxhbf("{");
      while (!parser.o〇0〇8o〇jxhbf("}"))
      {
         JsonFormat.o0o8〇jxhbf(parser, extensionRegistry, builder);
      }
   }

   public static void mergeFromReader(final Readable input, final Message.Builder builder)
         throws IOException
   {
      // The empty registry holds no extensions.
      mergeFromReaderWithRegistry(input, ExtensionRegistry.getEmptyRegistry(), builder);
   }

   public static void mergeFromReaderWithRegistry(final Readable input,
         final ExtensionRegistry extensionRegistry, final Message.Builder builder)
         throws IOException
   {
      CharSequence text = JsonFormat.O〇jxhbf(input);
      mergeFromCharSequence(text, extensionRegistry, builder);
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
      // The braces go through the same printer as the fields, so they also pass the rename check.
      IdRevPrinter printer = new IdRevPrinter(output);
      printer.〇O8jxhbf("{");
      JsonFormat.o8o0jxhbf(message, printer);
      printer.〇O8jxhbf("}");
   }

   /** Outputs a textual representation of {@code unknownFields} to {@code output}. */
   public static void printUnknownFields(final UnknownFieldSet unknownFields,
         final Appendable output)
         throws IOException
   {
      IdRevPrinter printer = new IdRevPrinter(output);
      printer.〇O8jxhbf("{");
      JsonFormat.〇80ojxhbf(unknownFields, printer);
      printer.〇O8jxhbf("}");
   }

   public static String toJsonString(final Message message)
   {
      try
      {
         final StringBuilder text = new StringBuilder();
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
