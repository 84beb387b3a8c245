/*
 * An Action1 with three uses chosen by kind. Kind 0 writes a semantics text built from count, and
 * kind 1 returns count itself. Kind 2 feeds consecutive integers starting at count into a
 * SampleCollector.
 */
package app.actions;

import base.Done;

import fn.Action1;

import lists.SampleCollector;

import app.sms.util.WorkspaceHelper;

import scroll.ListOwner;

import semantics.SemanticsScope;
import semantics.SemanticsText;

import snapshots.StateSnapshot;

public final class RandomSampleAction implements Action1 {
  // Selects which behaviour invoke runs.
  public final int kind;
  public final int count;

  public RandomSampleAction(int count, int kind) {
    this.kind = kind;
    this.count = count;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (this.kind) {
    case 0:
      {
        SemanticsScope receiver = (SemanticsScope) argument;
        SemanticsText.put(receiver, "Random mẫu " + this.count);
        return Done.INSTANCE;
      }
    case 1:
      return this.count;
    default:
      {
        SampleCollector collector = (SampleCollector) argument;
        // Reads the current snapshot and its read observer, which is null when there is no
        // snapshot, and hands both to WorkspaceHelper before collecting.
        StateSnapshot parent = WorkspaceHelper.currentSnapshot();
        Action1 observer = parent != null ? parent.readObserver() : null;
        WorkspaceHelper.setReadObserver(parent, WorkspaceHelper.reuseSnapshot(parent), observer);
        int total = collector.count;
        // An unknown count (-1) falls back to two items.
        if (total == -1) {
          total = 2;
        }
        // Example: count 5 with collector.count 3 collects 5, 6 and 7; with -1 it collects 5 and
        // 6.
        for (int i = 0; i < total; i++) {
          collector.collect(this.count + i);
        }
        return Done.INSTANCE;
      }
    }
  }

  public RandomSampleAction(ListOwner owner, int count) {
    this.kind = 2;
    this.count = count;
  }
}
