/*
 * Checks that every int constant in R's nested classes equals the value the same Class.field has
 * in the text of target/R.java, which is parsed with a regex.
 */
package ari.free4.Delmenhorst;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsTheOneAaptGave() throws Exception {
        Map<String, Integer> packed = new HashMap<>();
        String type = "";
        // Group 1 matches a class header and sets the prefix for the fields that follow; groups 2
        // and 3 match an int field and its value, which Integer.decode reads as decimal or 0x hex.
        Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+) ?= ?(\\w+);")
                .matcher(new String(Files.readAllBytes(Paths.get("target/R.java")), "UTF-8"));
        while (m.find()) {
            if (m.group(1) != null) type = m.group(1);
            else packed.put(type + "." + m.group(2), Integer.decode(m.group(3)));
        }
        for (Class<?> c : R.class.getClasses())
            for (Field f : c.getFields())
                if (f.getType() == int.class) {
                    String name = c.getSimpleName() + "." + f.getName();
                    // A field absent from the file gives null here, so the assertion fails with
                    // the field's name as its message.
                    assertEquals(name, packed.get(name), (Integer) f.getInt(null));
                }
    }
}
