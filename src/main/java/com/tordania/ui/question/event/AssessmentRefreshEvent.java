/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.tordania.ui.question.event;

public class AssessmentRefreshEvent {
}
