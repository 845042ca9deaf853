/*
 * Declares an argument group: fixed prefix and suffix lists around body arguments from addTo.
 */
package project;

import java.util.Collection;
import java.util.List;

public interface Command {
   void addTo(Collection<? super String> collection);

   List<String> getSuffix();

   List<String> getPrefix();
}
