/*
 * Declares inserting a progress row and deleting one id's rows or all rows.
 */
package app.work.db;

public interface WorkProgressDao {
   void deleteAll();

   void insert(WorkProgress workProgress);

   void delete(String workSpecId);
}
