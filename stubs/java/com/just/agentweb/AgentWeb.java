package com.just.agentweb;

/** Stand-in for the AgentWeb library (not served): the app only names the type of a field. */
public class AgentWeb {
}
