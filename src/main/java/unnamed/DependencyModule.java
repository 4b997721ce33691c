/*
 * Registers a fixed list of Koin definitions, one after another in source order, when invoked on a
 * Module. Each step pairs a definition object (an instance of one of several definition classes,
 * built with a small integer) with the KClass of the type it provides. It wraps both in a
 * BeanDefinition of kind Factory in the root scope, with no qualifier and no secondary types.
 * KoinFactories.register takes that BeanDefinition and the module and returns the factory that is
 * then wrapped in a KoinDefinition. Most definition classes recur with different integers, and
 * each pairing stands alone.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Implementing Function1 lets an instance serve as the Module.() -> Unit block that Koin's module
 * builder takes; invoke receives the Module being filled.
 */
public final class DependencyModule implements Function1 {
    // Registers every definition below as a factory in the root scope.
    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a Module; any other object fails this cast with ClassCastException
        // before a single definition is registered.
        Module module = (Module)receiver;
        // The definition is typed only as Function2, the shape of a Koin definition that builds an
        // instance from a Scope and a ParametersHolder.
        Function2 definition = new ApiSpinnerGroupDefinitions(0);
        // Companion is read once and reused to fetch the root-scope qualifier for every
        // registration below.
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
        // Kind.Factory makes Koin run the definition on each request, so every resolution of these
        // types yields a new object rather than a cached one.
        Kind kind = Kind.Factory;
        // One empty secondary-type list is shared by all entries, so each type is found only by
        // the class passed as its primary type, never through a supertype or interface.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // BeanDefinition arguments, in order: scope qualifier, primary KClass, qualifier (null, so
        // lookups match on type alone), the definition, the kind and the secondary types.
        FactoryInstanceFactory factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ApiService.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new CacheAppNameTicketDefinitions(0);
        // The same root-scope qualifier is fetched again before each registration, so every entry
        // is resolvable from the root scope and from scopes linked to it.
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(CacheService.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ApiSpinnerGroupDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SpinnerViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // SpinnerProviderRebateSearchDefinitions is used with 1 here, with 0 later for
        // RebateViewModel and with 2 for SearchStore, so the integers do not follow registration
        // order.
        definition = new SpinnerProviderRebateSearchDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SpinnerProviderViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new HomeProfilePromotionDefinitions(3);
        rootScopeQualifier = companion.getRootScopeQualifier();
        // Resolving HomeViewModel matches on its KClass, the null qualifier and the root scope;
        // because the kind is Factory, the stored definition runs on each get and returns a new
        // HomeViewModel.
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(HomeViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new WalletHistoryRecordDefinitions(3);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(WalletViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ServiceFactory with 1 builds SupportViewModel here; 0 builds ContactHandler and 2 builds
        // BetOneViewModel further down.
        definition = new ServiceFactory(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SupportViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new HomeContactStatusDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        // HomeViewModel a second time, from another definition class that builds the same view
        // model.
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(HomeViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // TextOrderScreenDefinitions with 2 gives PasswordViewModel; 0 gives RebuyViewModel and 1
        // gives ScreenController later.
        definition = new TextOrderScreenDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(PasswordViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new LanguageBetMemberDefinitions(3);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(LanguageViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ProfileViewModel comes here from HomeProfilePromotionDefinitions(1) and again below from
        // ErrorProfileCheckInDefinitions(0); both entries use the same class with no qualifier, so
        // mind their relative order when moving either.
        definition = new HomeProfilePromotionDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ProfileViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new EmailApiSwitchDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(EmailViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ErrorSettingDefinitions with 0 supplies ErrorHandlerOwner6; with 1 it supplies
        // SettingViewModel below.
        definition = new ErrorSettingDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ErrorHandlerOwner6.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // DepositDefinitions with 0 registers DepositViewModel2; the same class with 1 registers
        // DepositViewModel2 a second time near the end.
        definition = new DepositDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(DepositViewModel2.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ErrorProfileCheckInDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ProfileViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new PackageListFontSizeDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(PackageListViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new SessionResetChartDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        // Store and repository types such as PreferenceStore are factories here too, so two
        // objects that resolve one of them receive separate instances from this module.
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(PreferenceStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new TokenResetCodeDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(TokenStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new SettingsForgotTurnoverDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SettingsStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ConfigBonusTurnoverDefinitions with 0 backs ConfigRepository; with 2 it backs
        // TurnoverStore further on.
        definition = new ConfigBonusTurnoverDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ConfigRepository.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // RebateViewModel takes argument 0 of the same class that gave SpinnerProviderViewModel
        // with 1.
        definition = new SpinnerProviderRebateSearchDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(RebateViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new WalletHistoryRecordDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(HistoryViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ChangeReportDefinitions with 0 builds ChangeHandler here and with 1 builds ReportStore
        // later.
        definition = new ChangeReportDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ChangeHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // NotificationRenameDefinitions with 0 supplies NotificationHandler; with 1 it supplies
        // RenameTurnoverViewModel in the last registration.
        definition = new NotificationRenameDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(NotificationHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ServiceFactory(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ContactHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new TextOrderScreenDefinitions(0);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(RebuyViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // The third ServiceFactory argument, 2, goes to BetOneViewModel after 1 and 0 were used
        // above.
        definition = new ServiceFactory(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BetOneViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // BetSignupDefinitions(1) registers BetTwoViewModel, BetAffiliateDefinitions(2) registers
        // BetThreeViewModel and ServiceFactory(2) registered BetOneViewModel; the three come from
        // three different classes.
        definition = new BetSignupDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BetTwoViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new BetAffiliateDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BetThreeViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ReportCounterDefinitions with 3 yields ReportHandler; with 4 it yields CounterStore near
        // the end.
        definition = new ReportCounterDefinitions(3);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ReportHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // HomeProfilePromotionDefinitions now has 3, 1 and 2 bound to HomeViewModel,
        // ProfileViewModel and PromotionViewModel.
        definition = new HomeProfilePromotionDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(PromotionViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new EmailApiSwitchDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ApiHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // SettingViewModel uses argument 1 of ErrorSettingDefinitions, after ErrorHandlerOwner6
        // took 0.
        definition = new ErrorSettingDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SettingViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ErrorProfileCheckInDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ProfileHandler.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new PackageListFontSizeDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SharedViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new SessionResetChartDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        // BlogViewModel and ResetViewModel2 come from different definition classes, so changing
        // one definition class does not affect the other.
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BlogViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new TokenResetCodeDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ResetViewModel2.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new SettingsForgotTurnoverDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ForgotViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // KoinDefinitionFactory2 with 1 builds BonusCommissionViewModel; with 2 it builds
        // BetDialogViewModel below.
        definition = new KoinDefinitionFactory2(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BonusCommissionViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new CacheAppNameTicketDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(CustomAppNameViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // WalletHistoryRecordDefinitions covers WalletViewModel (3), HistoryViewModel (1) and
        // RecordStore (2).
        definition = new WalletHistoryRecordDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(RecordStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ReportStore takes argument 1 of ChangeReportDefinitions, the class whose 0 gave
        // ChangeHandler.
        definition = new ChangeReportDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ReportStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new KoinDefinitionFactory2(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(BetDialogViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // HomeContactStatusDefinitions with 1 gives StatusStore; its 2 gave the second
        // HomeViewModel entry.
        definition = new HomeContactStatusDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(StatusStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ScreenController completes TextOrderScreenDefinitions with 1, after 2 for
        // PasswordViewModel and 0 for RebuyViewModel.
        definition = new TextOrderScreenDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ScreenController.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // LanguageBetMemberDefinitions with 2 gives MemberReportViewModel; its 3 gave
        // LanguageViewModel.
        definition = new LanguageBetMemberDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(MemberReportViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // BetSignupDefinitions uses 1 for BetTwoViewModel and 2 for SignupViewModel.
        definition = new BetSignupDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SignupViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // BetAffiliateDefinitions uses 2 for BetThreeViewModel and 3 for AffiliateViewModel.
        definition = new BetAffiliateDefinitions(3);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(AffiliateViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ReportCounterDefinitions(4);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(CounterStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // GroupStore completes ApiSpinnerGroupDefinitions: 0 for ApiService, 1 for
        // SpinnerViewModel, 2 here.
        definition = new ApiSpinnerGroupDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(GroupStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // EmailApiSwitchDefinitions maps 0 to EmailViewModel, 1 to ApiHandler and 2 to
        // SwitchStore.
        definition = new EmailApiSwitchDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SwitchStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // This second DepositViewModel2 entry uses the same class, null qualifier and root scope
        // as the one from DepositDefinitions(0).
        definition = new DepositDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(DepositViewModel2.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // ErrorProfileCheckInDefinitions maps 0 to ProfileViewModel, 1 to ProfileHandler and 2 to
        // DailyCheckInViewModel.
        definition = new ErrorProfileCheckInDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(DailyCheckInViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // PackageListFontSizeDefinitions maps 0 to PackageListViewModel, 1 to SharedViewModel and
        // 2 to FontSizeViewModel.
        definition = new PackageListFontSizeDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(FontSizeViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // SessionResetChartDefinitions maps 0 to PreferenceStore, 1 to BlogViewModel and 2 to
        // ChartStore.
        definition = new SessionResetChartDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(ChartStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // TokenResetCodeDefinitions maps 0 to TokenStore, 1 to ResetViewModel2 and 2 to CodeStore.
        definition = new TokenResetCodeDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(CodeStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // SettingsForgotTurnoverDefinitions maps 0 to SettingsStore, 1 to ForgotViewModel and 2 to
        // TurnoverBonusCommissionViewModel.
        definition = new SettingsForgotTurnoverDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(TurnoverBonusCommissionViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new ConfigBonusTurnoverDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(TurnoverStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // CacheAppNameTicketDefinitions maps 0 to CacheService, 1 to CustomAppNameViewModel and 2
        // to TicketStore.
        definition = new CacheAppNameTicketDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(TicketStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        definition = new SpinnerProviderRebateSearchDefinitions(2);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(SearchStore.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // The last registration uses argument 1 of NotificationRenameDefinitions; a new entry
        // appended after it follows the same four steps.
        definition = new NotificationRenameDefinitions(1);
        rootScopeQualifier = companion.getRootScopeQualifier();
        factory = KoinFactories.register(new BeanDefinition(rootScopeQualifier, KotlinClasses.of(RenameTurnoverViewModel.class), null, definition, kind, secondaryTypes), module);
        new KoinDefinition(module, factory);
        // Unit.INSTANCE is the object a Kotlin Unit-returning Function1 must hand back; Koin
        // ignores the value.
        return Unit.INSTANCE;
    }
}
