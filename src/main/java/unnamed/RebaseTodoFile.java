package unnamed;

import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.lib.Repository;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.RebaseTodoLine;

public class RebaseTodoFile {
   private Repository repo;

   public RebaseTodoFile(Repository repo) {
      this.repo = repo;
   }

   /**
    * Returns the index of the first byte from b through end inclusive that is not a space, tab or
    * carriage return, or -1 if there is none; for "  pick" with b = 0 it returns 2.
    */
   private static int findNonBlank(byte[] buf, int b, int end) {
      while(true) {
         if (b <= end) {
            byte c = buf[b];
            if (c == 32 || c == 9 || c == 13) {
               ++b;
               continue;
            }
         }

         if (b > end) {
            return -1;
         }

         return b;
      }
   }

   /**
    * Splits a line at spaces into action, commit id and message; RawParseUtils.next gives the
    * position just past the next space, so each token ends one byte before eol. For "pick 1a2b3c
    * Fix bug" the tokens are pick, 1a2b3c and "Fix bug", while "pick 1a2b3c" ends after the id and
    * gets an empty message. An unknown action, or no space after the action within the line, gives
    * null.
    */
   private static RebaseTodoLine parseTodoLine(byte[] buf, int b, int end) {
      int eol = RawParseUtils.next(buf, b, ' ');
      RebaseTodoLine.Action action = null;
      int token = 0;
      AbbreviatedObjectId commit = null;

      while(token < 3 && eol <= end) {
         switch (token++) {
            case 0:
               action = RebaseTodoLine.Action.parse(new String(buf, b, eol - b - 1, StandardCharsets.UTF_8));
               if (action == null) {
                  return null;
               }
               break;
            case 1:
               eol = RawParseUtils.next(buf, b, ' ');
               // When no space follows within the line, eol lies past end + 1 and the id runs to
               // the end of the line.
               String sha1 = eol > end + 1 ? new String(buf, b, end - b + 1, StandardCharsets.UTF_8) : new String(buf, b, eol - b - 1, StandardCharsets.UTF_8);
               commit = AbbreviatedObjectId.fromString(sha1);
               break;
            case 2:
               return new RebaseTodoLine(action, commit, RawParseUtils.decode(buf, b, end + 1));
         }

         b = eol;
      }

      return token == 2 ? new RebaseTodoLine(action, commit, "") : null;
   }

   private static void addCommentLine(byte[] buf, int b, List<RebaseTodoLine> r, int end) {
      String comment = RawParseUtils.decode(buf, b, end + 1);
      RebaseTodoLine line = null;

      try {
         int start = findNonBlank(buf, b + 1, end);
         if (start != -1) {
            line = parseTodoLine(buf, start, end);
            if (line != null) {
               line.setAction(RebaseTodoLine.Action.COMMENT);
               line.setComment(comment);
            }
         }
      } catch (Exception e) {
         line = null;
      } finally {
         // a comment that does not parse as a todo line is kept as plain text
         if (line == null) {
            line = new RebaseTodoLine(comment);
         }

         r.add(line);
      }
   }

   public List<RebaseTodoLine> readTodo(String path, boolean includeComments) throws IOException {
      byte[] data = IO.readFully(new File(this.repo.getDirectory(), path));
      List<RebaseTodoLine> r = new LinkedList<>();
      int rewritePos = 0;

      while(true) {
         while(rewritePos < data.length) {
            // nextLF returns the index just past the line feed, so end is the last byte before it:
            // for "pick a b" followed by a line feed at position 0, nextLF is 9 and end is 7.
            int nextLinePos = RawParseUtils.nextLF(data, rewritePos);
            int end = nextLinePos - 2;
            // leave out a carriage return before the line feed
            if (end >= 0 && data[end] == 13) {
               --end;
            }

            // '#' starts a comment line
            if (data[rewritePos] == 35) {
               if (includeComments) {
                  addCommentLine(data, rewritePos, r, end);
               }

               rewritePos = nextLinePos;
            } else {
               int start = findNonBlank(data, rewritePos, end);
               if (start == -1) {
                  if (includeComments) {
                     String content = RawParseUtils.decode(data, rewritePos, end + 1);
                     r.add(new RebaseTodoLine(content));
                  }

                  rewritePos = nextLinePos;
               } else {
                  // Lines that do not parse, such as ones with an unknown action, are dropped
                  // without error.
                  RebaseTodoLine line = parseTodoLine(data, start, end);
                  if (line != null) {
                     r.add(line);
                  }

                  rewritePos = nextLinePos;
               }
            }
         }

         return r;
      }
   }

   /**
    * strict is passed as the append flag of FileOutputStream: true adds to an existing file, false
    * replaces it. Each entry is written as its comment text, or as action token, full commit id
    * and trimmed message separated by spaces, always ending in a line feed.
    */
   public void writeTodo(String path, List<RebaseTodoLine> lines, boolean strict) throws IOException {
      try (OutputStream os = new BufferedOutputStream(new FileOutputStream(new File(this.repo.getDirectory(), path), strict))) {
         StringBuilder b = new StringBuilder();

         for (RebaseTodoLine line : lines) {
            b.setLength(0);
            if (RebaseTodoLine.Action.COMMENT.equals(line.getAction())) {
               b.append(line.getComment());
            } else {
               b.append(line.getAction().toToken());
               b.append(" ");
               b.append(line.getCommit().name());
               b.append(" ");
               b.append(line.getShortMessage().trim());
            }

            b.append('\n');
            os.write(Constants.encode(b.toString()));
         }
      }

   }
}
