/*
 * One Function1 class holds three behaviours picked by kind: a focus move on a view holder, a
 * downward focus move for keyboard actions, or adding a team's lineup section to a list scope.
 * Each returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LineupsSectionAction implements Function1 {
   /**
    * Any value other than 0 or 1 takes the lineup branch. That branch requires target to be a
    * PageItem.Lineups and the argument to be a Renderable, otherwise the casts throw.
    */
   public final int kind;
   public final Object target;

   public LineupsSectionAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      // kind selects which of the merged lambda bodies runs
      switch (this.kind) {
         // The argument is ignored in this case and the next.
         case 0:
            ViewHolder holder = (ViewHolder)this.target;
            holder.moveFocus(6);
            return Unit.INSTANCE;
         case 1:
            ContactUsKeyboardActions actions = (ContactUsKeyboardActions)this.target;
            actions.moveFocusDown.invoke();
            return Unit.INSTANCE;
         default:
            PageItem item = (PageItem)this.target;
            Renderable scope = (Renderable)argument;
            PageItem.Lineups lineups = (PageItem.Lineups)item;
            // Every item key starts from this prefix built from the team name, so keys differ
            // between teams with different names in one list.
            String prefix = StringConcat.concat("lineups", lineups.team.info.name, "");
            LineupsKey key = new LineupsKey(prefix);
            String titleKey = TitleFormatter.concat(prefix, " title");
            ProbableLineupSection titleContent = new ProbableLineupSection(lineups);
            Object sentinel = ComposeHelpers.sentinel;
            // Items are added in display order: title, lineup entries, substitutes title and
            // entries, optional manager, injuries, then a closing item.
            Renderable.addItem(scope, titleKey, null, new ComposableBlock(-1044775826, titleContent, true), 2);
            MatchTeamLineup lineup = lineups.lineup;
            ListState<MatchTeamLineup.Entry> entries = lineup.lineupEntries;
            int entryCount = entries.size();
            LineupItemKeyLambda entryKeys = new LineupItemKeyLambda(key, entries);
            LineupTypeLambda entryTypes = new LineupTypeLambda(entries);
            ItemContentLambda2 entryContent = new ItemContentLambda2(entries);
            // Adds one item per lineup entry, with keys and content types derived from the entry
            // list and the shared key.
            scope.renderAt(entryCount, entryKeys, entryTypes, new ComposableBlock(-1091073711, entryContent, true));
            Renderable.addItem(scope, SafeAppender.append(new StringBuilder(), prefix, " substitutes title"), null, MatchSectionComposables.substitutesContent, 2);
            ListState<MatchTeamLineup.Substitute> substitutes = lineup.substituteEntries;
            int substituteCount = substitutes.size();
            ListItemInvoker substituteKeys = new ListItemInvoker(key, substitutes);
            LineupsEntryMapper substituteTypes = new LineupsEntryMapper(substitutes);
            ComposableItemLambda substituteContent = new ComposableItemLambda(substitutes);
            scope.renderAt(substituteCount, substituteKeys, substituteTypes, new ComposableBlock(-1091073711, substituteContent, true));
            MatchTeamLineup.Manager manager = lineup.manager;
            // Both manager items are skipped when the lineup has no manager.
            if (manager != null) {
               Renderable.addItem(scope, TitleFormatter.concat(prefix, " manager title"), null, MatchSectionComposables.lineupsManagerContent, 2);
               String managerKey = SafeAppender.append(new StringBuilder(), prefix, " manager");
               ContentComposable managerContent = new ContentComposable(manager);
               Renderable.addItem(scope, managerKey, null, new ComposableBlock(1558600847, managerContent, true), 2);
            }

            Renderable.addItem(scope, TitleFormatter.concat(prefix, " injuries title"), null, MatchSectionComposables.injuriesContent, 2);
            // Missing players are added through LineupsContent using the same prefix.
            LineupsContent.renderLineups(scope, lineup.missingEntries, null, prefix, false);
            Renderable.addItem(scope, SafeAppender.append(new StringBuilder(), prefix, " rounded end"), null, MatchSectionComposables.loadingContent, 2);
            return Unit.INSTANCE;
      }
   }
}
