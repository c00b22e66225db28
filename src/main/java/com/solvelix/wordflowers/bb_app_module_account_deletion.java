package com.solvelix.wordflowers;

/**
 * The account deletion module, created once by c_AppModuleAccountDeletion.m_Create.
 */
class bb_app_module_account_deletion {
	static c_AppModuleAccountDeletion g_AccountDeletionModule;
}
