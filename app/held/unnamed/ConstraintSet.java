/*
 * Holds a set of exact constraints and an ordered list of rules, and builds read-only snapshot
 * sets over them, either with all rules or with only those that overlap a filter. matchesAny tests
 * one constraint against both collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ConstraintSet {
   public final ParentConstraints parent;
   public final HashSet exactRules;
   public final ArrayList<Rule> ruleList;

   public ConstraintSet(ParentConstraints parent) {
      this.parent = parent;
      this.exactRules = new HashSet<>();
      this.ruleList = new ArrayList<>();
   }

   public final SnapshotConstraintSet createAll(ConstraintSource source) {
      // The unmodifiable list is a live view, so rules added to ruleList later show up in this
      // snapshot; the same holds in createSnapshot.
      return new SnapshotConstraintSet(source, null, Collections.unmodifiableList(this.ruleList));
   }

   public final SnapshotConstraintSet createFiltered(ConstraintSource source, ExactFilter filter) {
      ArrayList matching = new ArrayList<>();

      for (Rule rule : this.ruleList) {
         Constraint ruleConstraint = rule.constraint;
         for (Constraint candidate : filter.items) {
            if (candidate.overlaps(ruleConstraint)) {
               matching.add(rule);
               // Stops at the first overlapping filter item so each rule is added at most once, in
               // ruleList order.
               break;
            }
         }
      }

      return new SnapshotConstraintSet(source, filter, Collections.unmodifiableList(matching));
   }

   public final PrimaryConstraintSet createPrimary() {
      return new PrimaryConstraintSet(this, Constraint.ANY, false);
   }

   public final SnapshotConstraintSet createSnapshot(ConstraintSource source) {
      HashSet exactRules = this.exactRules;
      ExactFilter filter = new ExactFilter(exactRules);
      return new SnapshotConstraintSet(source, filter, Collections.unmodifiableList(this.ruleList));
   }

   /**
    * Returns the mutable list itself, not a copy.
    */
   public final ArrayList getRuleList() {
      return this.ruleList;
   }

   /**
    * Checks the exact constraints first, then the rules; when both are empty it returns false.
    */
   public final boolean matchesAny(Constraint constraint) {
      for (Constraint exact : (HashSet<Constraint>) this.exactRules) {
         if (constraint.overlaps(exact)) {
            return true;
         }
      }

      for (Rule rule : this.ruleList) {
         if (constraint.overlaps(rule.constraint)) {
            return true;
         }
      }

      return false;
   }
}
