/*
 * Holds a code, message and title; toString joins the message and title between fixed strings and
 * leaves the code out of the text.
 */
package unnamed;

public class TaggedText {

    public int code;

    public String message;

    public String title;

    public TaggedText(String title, String message, int code) {
        this.code = code;
        this.message = message;
        this.title = title;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String messagePrefix = CipherUtil2.decrypt("");
    
        String messageValue = this.message;
    
        String quote = "'";
    
        String titlePrefix = CipherUtil2.decrypt("");
    
        String titleValue = this.title;
    
        String closing = "'}";
    
        // Example: message m and title t give the first prefix, m, a quote, the second prefix, t,
        // then '}; a null field appears as null through concatenation.
        String result = messagePrefix + messageValue + quote + titlePrefix + titleValue + closing;
    
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1763548727207L) {
            System.out.println(duration + "");
        }
        
        return result;
    }
}
